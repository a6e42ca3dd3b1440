/*
 * Subclasses Glide's RequestManager so that the builders it hands out are AppRequestBuilder and
 * its default options are AppRequestOptions. The raw as and load(String) overrides send the base
 * class's own paths to asType and loadString. That routing is what lets the casts in asBitmap,
 * asDrawable and loadString hold.
 */
package com.privetec.android.speakerswire.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Exposes typed AppRequestBuilder variants. The as and load overrides forward to them.
 */
public class AppRequestManager extends RequestManager {
    @Override
    public RequestBuilder as(Class resourceClass) {
        return asType(resourceClass);
    }

    @Override
    public RequestBuilder load(String model) {
        return loadString(model);
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode
            treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Each call makes a fresh builder. The glide and context values are fields of the base
     * manager.
     */
    public <ResourceType> AppRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    public AppRequestBuilder<Drawable> loadString(String model) {
        return (AppRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    protected void setRequestOptions(RequestOptions defaultOptions) {
        // Options of the base type are copied into a new AppRequestOptions. For example, a plain
        // RequestOptions with a placeholder becomes an AppRequestOptions carrying the same
        // placeholder.
        if (defaultOptions instanceof AppRequestOptions) {
            super.setRequestOptions(defaultOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(defaultOptions));
        }
    }
}
