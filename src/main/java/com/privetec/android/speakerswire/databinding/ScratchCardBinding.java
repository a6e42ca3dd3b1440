/*
 * Holds final references to the scratch card frame, a swipe image with its label, and a
 * call-to-action view of the app's RoundedTextView class, assigned once by the concrete binding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privetec.android.speakerswire.views.RoundedTextView;

/**
 * Base for the scratch-card reward screen (layout activity_reward_scratch).
 */
public abstract class ScratchCardBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout scratchCard;

    @NonNull
    public final ImageView swipe;

    @NonNull
    public final TextView swipeText;

    @NonNull
    public final RoundedTextView cta;

    /**
     * The views arrive in slot order 1 to 4 from ScratchCardBindingImpl; the last must be a
     * RoundedTextView, not a plain TextView.
     */
    protected ScratchCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout scratchCard, ImageView swipe, TextView swipeText, RoundedTextView cta) {
        super(bindingComponent, root, localFieldCount);
        this.scratchCard = scratchCard;
        this.swipe = swipe;
        this.swipeText = swipeText;
        this.cta = cta;
    }
}
