/*
 * Gets Glide's request manager for a context, cast to AppRequestManager for its typed builders.
 */
package com.privetec.android.speakerswire.app;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideUtil {
    public static AppRequestManager with(Context c){
        return (AppRequestManager) Glide.with(c);
    }
}
