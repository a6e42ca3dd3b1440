/*
 * Holds the video image view of the add-video item layout and inflates that layout through
 * DataBindingUtil. The three-argument inflate passes the default binding component to the
 * four-argument one, which casts the result to this abstract type.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AbstractAddVideoItemBinding extends ViewDataBinding {

    public final RoundedImageView videoImage;

    protected AbstractAddVideoItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RoundedImageView videoImage
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.videoImage = videoImage;
    }

    public static AbstractAddVideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AbstractAddVideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil mapping R.layout.item_add_video to a subclass of
        // this type; any other mapping throws ClassCastException here.
        return (AbstractAddVideoItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_add_video, root, attachToRoot, bindingComponent);
    }
}
