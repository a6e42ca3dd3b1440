package com.privetec.android.speakerswire.app;

import android.content.Context;

import com.bumptech.glide.e_2;

public final class GlideUtil {
    public static AppRequestManager with(Context c){
        // The cast throws ClassCastException unless the returned object is an AppRequestManager.
        return (AppRequestManager) e_2.b(c);
    }
}
