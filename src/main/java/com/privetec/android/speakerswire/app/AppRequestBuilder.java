package com.privetec.android.speakerswire.app;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Typed request builder. Every setter below keeps requestOptions an AppRequestOptions. If
 * getMutableOptions() already gives one, the typed setter runs on it directly. Otherwise a fresh
 * AppRequestOptions first takes requestOptions through apply(requestOptions), and the setter then
 * runs on that.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    @Override
    public RequestBuilder load(String model) {
        return loadString(model);
    }

    AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        // The result is stored back into requestOptions and the method returns this, so the
        // receiver itself changes and no new builder is made. Keep both branches in step when adding a setter.
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).diskCacheStrategy(diskCacheStrategy);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).diskCacheStrategy(diskCacheStrategy);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).priority(priority);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).priority(priority);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).placeholder(drawable);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).placeholder(drawable);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> placeholderId(int resourceId) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).placeholder(resourceId);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).placeholder(resourceId);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> error(Drawable drawable) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).error(drawable);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).error(drawable);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> errorId(int resourceId) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).error(resourceId);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).error(resourceId);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).onlyRetrieveFromCache(onlyRetrieveFromCache);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).onlyRetrieveFromCache(onlyRetrieveFromCache);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).override(width, height);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).override(width, height);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> timeout(int timeoutMs) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).timeout(timeoutMs);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).timeout(timeoutMs);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> fallbackId(int resourceId) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).fallback(resourceId);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).fallback(resourceId);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> fitCenter() {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).fitCenter();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).fitCenter();
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).optionalCenterCrop();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).optionalCenterCrop();
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    public AppRequestBuilder<TranscodeType> load(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    public AppRequestBuilder<TranscodeType> loadString(String model) {
        // This is the same super call as load, but the String static type selects the load(String)
        // overload.
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }
}
