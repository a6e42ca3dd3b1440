package com.privetec.android.speakerswire.app

import com.bumptech.glide.annotation.GlideModule

/**
 * Annotated so Glide's annotation processor generates the app's Glide API.
 */
@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
