/*
 * Holds final references to a close icon, a loading label and a progress bar from the
 * rewarded-video loading layout, set once by the concrete subclass.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the rewarded-video loading screen (layout activity_rewarded_video).
 */
public abstract class LoadingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final ProgressBar videoAdsLoadBar;

    /**
     * Parameter order matters because the subclass passes views by array slot, so any reordering
     * here must be matched there.
     */
    protected LoadingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView closeIcon, TextView loadingText, ProgressBar videoAdsLoadBar) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.loadingText = loadingText;
        this.videoAdsLoadBar = videoAdsLoadBar;
    }
}
