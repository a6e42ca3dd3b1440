/*
 * Holds the two views of the Lottie-label layout as public final fields: a LottieAnimationView and
 * an AppCompatTextView. Callers reach them directly. The subclass supplies them after locating
 * them by binding tag.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLabelBindingBase extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final AppCompatTextView label;

    protected LottieLabelBindingBase(DataBindingComponent bindingComponent, View root, int localFieldId
    ,@NonNull LottieAnimationView animation
    ,@NonNull AppCompatTextView label
    ) {
        // ViewDataBinding must be constructed before the final view fields are assigned.
        super(bindingComponent, root, localFieldId);
        this.animation = animation;
        this.label = label;
    }
}
