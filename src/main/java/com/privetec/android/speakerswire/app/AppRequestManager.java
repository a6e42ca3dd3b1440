package com.privetec.android.speakerswire.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c.h;
import com.bumptech.glide.c.m;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f.g;
import com.bumptech.glide.j;
import com.bumptech.glide.k;

/**
 * Exposes typed AppRequestBuilder variants. The a, f and g overrides forward to them.
 */
public class AppRequestManager extends k {
    @Override
    public j a(Class resourceClass) {
        return asType(resourceClass);
    }

    @Override
    public j a(String model) {
        return loadString(model);
    }

    @Override
    public j f() {
        return asBitmap();
    }

    @Override
    public j g() {
        return asDrawable();
    }

    public AppRequestManager(e_2 glide, h lifecycle, m
            treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public <ResourceType> AppRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    public AppRequestBuilder<Bitmap> asBitmap() {
        // This must stay super.f(): f() is overridden to call asBitmap, so a plain f() would
        // recurse.
        return (AppRequestBuilder<Bitmap>) super.f();
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.g();
    }

    public AppRequestBuilder<Drawable> loadString(String model) {
        return (AppRequestBuilder<Drawable>) super.a(model);
    }

    @Override
    protected void a(g defaultOptions) {
        // Defaults that are not AppRequestOptions are wrapped in one before being passed up.
        if (defaultOptions instanceof AppRequestOptions) {
            super.a(defaultOptions);
        } else {
            super.a(new AppRequestOptions().a(defaultOptions));
        }
    }
}
