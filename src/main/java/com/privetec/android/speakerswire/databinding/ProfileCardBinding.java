/*
 * Holds final references to a heading label, an image and a value label for one player statistic,
 * assigned once by the concrete binding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one player statistic: heading, image and value (layout player_stats_view).
 */
public abstract class ProfileCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView headingText;

    @NonNull
    public final ImageView materialImage;

    @NonNull
    public final TextView statsInfo;

    /**
     * The three views arrive already cast by the subclass, which passes a localFieldCount of 0
     * because the layout observes nothing.
     */
    protected ProfileCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView headingText, ImageView materialImage, TextView statsInfo) {
        super(bindingComponent, root, localFieldCount);
        this.headingText = headingText;
        this.materialImage = materialImage;
        this.statsInfo = statsInfo;
    }
}
