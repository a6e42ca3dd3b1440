/*
 * Maps true to View.VISIBLE and false to View.GONE, which frees layout space.
 */
package com.privetec.android.speakerswire.view;

import android.view.View;

public class VisibilityUtil {
    public static int toVisibility(boolean visible){
        return visible ? View.VISIBLE : View.GONE;
    }
}
