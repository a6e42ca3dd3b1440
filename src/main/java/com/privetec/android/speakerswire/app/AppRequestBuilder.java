/*
 * Subclasses Glide's RequestBuilder so that each chained option call returns AppRequestBuilder
 * with its type parameter instead of the base type. Each setter forwards to the matching base
 * method and casts what it returns. The raw load(String) override is routed through loadString.
 * Instances are made by AppRequestManager.asType in this package.
 */
package com.privetec.android.speakerswire.app;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Typed request builder. The builder holds its own options, so every setter below sets them on it
 * and hands back the same builder, typed.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Overrides the base load(String) so that calls on this type still end up in loadString.
     */
    @Override
    public RequestBuilder load(String model) {
        // loadString reaches the base method through super, so this override is not entered again
        // and the call does not recurse.
        return loadString(model);
    }

    /**
     * Package-private. AppRequestManager.asType passes its own Glide, manager and context here.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        // The receiver itself changes and is returned, so no new builder is made.
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    public AppRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    public AppRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    /**
     * The Id suffix keeps this apart from placeholder(Drawable). It forwards to the base int
     * overload, which takes a resource id. errorId and fallbackId follow the same pattern.
     */
    public AppRequestBuilder<TranscodeType> placeholderId(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    public AppRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.error(drawable);
    }

    public AppRequestBuilder<TranscodeType> errorId(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    /**
     * When true, the request is served only from cache and fails instead of fetching the source.
     */
    public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (AppRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    public AppRequestBuilder<TranscodeType> timeout(int timeoutMs) {
        return (AppRequestBuilder<TranscodeType>) super.timeout(timeoutMs);
    }

    public AppRequestBuilder<TranscodeType> fallbackId(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    public AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.fitCenter();
    }

    /**
     * The optional variant is skipped for resource types the crop cannot be applied to, instead of
     * failing the request.
     */
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    /**
     * Merges the given options into this builder's options. Any options type is accepted,
     * including plain RequestOptions.
     */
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

    /**
     * Returns an independent copy, so one configured builder can start several requests without
     * later changes on one reaching the others.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }
}
