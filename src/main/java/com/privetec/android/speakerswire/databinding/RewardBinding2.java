/*
 * Base binding for a reward row. It exposes the row's text and reward-type image as final fields,
 * assigned once in the constructor from views the subclass found in the layout.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RewardBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final ImageView rewardTypeImage;

    protected RewardBinding2(final DataBindingComponent bindingComponent, @NonNull final View view, final int localFieldCount, final TextView rewardText, final ImageView rewardTypeImage) {
        super(bindingComponent, view, localFieldCount);
        this.rewardText = rewardText;
        this.rewardTypeImage = rewardTypeImage;
    }

}
