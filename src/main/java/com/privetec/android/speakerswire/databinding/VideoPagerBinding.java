/*
 * Gives callers the three views of the video pager screen: the cross ImageView, the ViewPager2
 * that holds the videos and the loading ProgressBar. Each is a final field set once by the
 * constructor from the views the concrete binding located.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base for the video pager (layout activity_play_video).
 */
public abstract class VideoPagerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cross;

    @NonNull
    public final ViewPager2 videoViews;

    @NonNull
    public final ProgressBar videoLoadingPb;

    protected VideoPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView cross, ViewPager2 videoViews, ProgressBar videoLoadingPb) {
        super(bindingComponent, root, localFieldCount);
        this.cross = cross;
        this.videoViews = videoViews;
        this.videoLoadingPb = videoLoadingPb;
    }
}
