/*
 * Gives a data-binding class public fields for a VerticalSeekbaar, its RelativeLayout container
 * and two icons, minIcon and maxIcon. They are assigned in parameter order after the constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.VerticalSeekbaar;

public abstract class VerticalSeekBarBaseBinding extends ViewDataBinding {

    @NonNull
    public final VerticalSeekbaar seekBar;
    @NonNull
    public final RelativeLayout seekBarContainer;
    @NonNull
    public final ImageView minIcon;
    @NonNull
    public final ImageView maxIcon;

    /**
     * The two ImageView parameters are told apart only by position, with minIcon first.
     */
    protected VerticalSeekBarBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , VerticalSeekbaar seekBar
        , RelativeLayout seekBarContainer
        , ImageView minIcon
        , ImageView maxIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.seekBarContainer = seekBarContainer;
        this.minIcon = minIcon;
        this.maxIcon = maxIcon;
    }


}
