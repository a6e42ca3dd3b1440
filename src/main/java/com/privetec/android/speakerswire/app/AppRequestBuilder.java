package com.privetec.android.speakerswire.app;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f.g;
import com.bumptech.glide.j;
import com.bumptech.glide.k;
import com.bumptech.glide.load.engine.i;

/**
 * Typed request builder. Every setter below keeps b an AppRequestOptions. If a() already gives
 * one, the typed setter runs on it directly. Otherwise a fresh AppRequestOptions first takes b
 * through a(b), and the setter then runs on that.
 */
public class AppRequestBuilder<TranscodeType> extends j<TranscodeType> implements Cloneable {

    @Override
    public j a(g requestOptions) {
        // The a(...) and b() overrides forward to the named methods, which call super. Calling
        // this.a or this.b there instead would loop forever.
        return apply(requestOptions);
    }

    @Override
    public j a(Object model) {
        return load(model);
    }

    @Override
    public j a(String model) {
        return loadString(model);
    }

    @Override
    public j b() {
        return clone();
    }

    AppRequestBuilder(e_2 glide, k requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public AppRequestBuilder<TranscodeType> diskCacheStrategy(i diskCacheStrategy) {
        // The result is stored back into b and the method returns this, so the receiver itself
        // changes and no new builder is made. Keep both branches in step when adding a setter.
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).b(diskCacheStrategy);
        } else {
            b = new AppRequestOptions().a(b).b(diskCacheStrategy);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> priority(com.bumptech.glide.i priority) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).a(priority);
        } else {
            b = new AppRequestOptions().a(b).a(priority);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).a(drawable);
        } else {
            b = new AppRequestOptions().a(b).a(drawable);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> placeholderId(int resourceId) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).a(resourceId);
        } else {
            b = new AppRequestOptions().a(b).a(resourceId);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> error(Drawable drawable) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).b(drawable);
        } else {
            b = new AppRequestOptions().a(b).b(drawable);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> errorId(int resourceId) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).b(resourceId);
        } else {
            b = new AppRequestOptions().a(b).b(resourceId);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).b(onlyRetrieveFromCache);
        } else {
            b = new AppRequestOptions().a(b).b(onlyRetrieveFromCache);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).a(width, height);
        } else {
            b = new AppRequestOptions().a(b).a(width, height);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> timeout(int timeoutMs) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).c(timeoutMs);
        } else {
            b = new AppRequestOptions().a(b).c(timeoutMs);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> fallbackId(int resourceId) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).d(resourceId);
        } else {
            b = new AppRequestOptions().a(b).d(resourceId);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> fitCenter() {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).f();
        } else {
            b = new AppRequestOptions().a(b).f();
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).j();
        } else {
            b = new AppRequestOptions().a(b).j();
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> apply(g requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    public AppRequestBuilder<TranscodeType> load(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.a(model);
    }

    public AppRequestBuilder<TranscodeType> loadString(String model) {
        // This is the same super call as load, but the String static type selects the a(String)
        // overload.
        return (AppRequestBuilder<TranscodeType>) super.a(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // This must be super.b(), not b(), because b() is overridden above to call clone().
        return (AppRequestBuilder<TranscodeType>) super.b();
    }
}
