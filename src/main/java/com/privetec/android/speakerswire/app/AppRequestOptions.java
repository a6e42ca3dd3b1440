package com.privetec.android.speakerswire.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.g;
import com.bumptech.glide.i;
import com.bumptech.glide.load.c.a.k;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

/**
 * Each override only narrows an inherited method's return type, so chained calls stay typed as
 * AppRequestOptions. Every cast assumes the inherited call returns an AppRequestOptions and throws
 * ClassCastException otherwise.
 */
public final class AppRequestOptions extends g implements Cloneable {

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Goes through the typed b() below rather than Object.clone, so the copy comes back typed.
        // This body never throws the declared CloneNotSupportedException.
        return b();
    }

    @Override
    public final AppRequestOptions a(float value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public final AppRequestOptions a(boolean enabled) {
        return (AppRequestOptions) super.a(enabled);
    }

    @Override
    public final AppRequestOptions b(com.bumptech.glide.load.engine.i diskCacheStrategy) {
        return (AppRequestOptions) super.b(diskCacheStrategy);
    }

    @Override
    public final AppRequestOptions a(i priority) {
        return (AppRequestOptions) super.a(priority);
    }

    @Override
    public final AppRequestOptions a(Drawable drawable) {
        return (AppRequestOptions) super.a(drawable);
    }

    @Override
    public final AppRequestOptions a(int resourceId) {
        return (AppRequestOptions) super.a(resourceId);
    }

    @Override
    public final AppRequestOptions b(Drawable drawable) {
        return (AppRequestOptions) super.b(drawable);
    }

    @Override
    public final AppRequestOptions b(int resourceId) {
        return (AppRequestOptions) super.b(resourceId);
    }

    @Override
    public final AppRequestOptions b(boolean onlyRetrieveFromCache) {
        return (AppRequestOptions) super.b(onlyRetrieveFromCache);
    }

    @Override
    public final AppRequestOptions a(int width, int height) {
        return (AppRequestOptions) super.a(width, height);
    }

    @Override
    public final AppRequestOptions c(int timeoutMs) {
        return (AppRequestOptions) super.c(timeoutMs);
    }

    @Override
    public final AppRequestOptions b(com.bumptech.glide.load.g key) {
        return (AppRequestOptions) super.b(key);
    }

    @Override
    public final AppRequestOptions b() {
        // clone() relies on this override. It must stay on super.b(), because sending it back
        // through clone() would recurse.
        return (AppRequestOptions) super.b();
    }

    @Override
    public final <T> AppRequestOptions a(h<T> option, T value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @Override
    public final AppRequestOptions b(Class<?> resourceClass) {
        return (AppRequestOptions) super.b(resourceClass);
    }

    @Override
    public final AppRequestOptions a(k strategy) {
        return (AppRequestOptions) super.a(strategy);
    }

    @Override
    public final AppRequestOptions d(int resourceId) {
        return (AppRequestOptions) super.d(resourceId);
    }

    @Override
    public final AppRequestOptions e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public final AppRequestOptions f() {
        return (AppRequestOptions) super.f();
    }

    @Override
    public final AppRequestOptions g() {
        return (AppRequestOptions) super.g();
    }

    @Override
    public final AppRequestOptions h() {
        return (AppRequestOptions) super.h();
    }

    @Override
    public final AppRequestOptions i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    public final AppRequestOptions a(l<Bitmap> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    @Override
    public final AppRequestOptions j() {
        return (AppRequestOptions) super.j();
    }

    /**
     * Accepts any g, not only AppRequestOptions. AppRequestBuilder and AppRequestManager call it
     * on a fresh instance to wrap options of the base type.
     */
    @Override
    public final AppRequestOptions a(g options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final AppRequestOptions k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final AppRequestOptions l() {
        return (AppRequestOptions) super.l();
    }
}
