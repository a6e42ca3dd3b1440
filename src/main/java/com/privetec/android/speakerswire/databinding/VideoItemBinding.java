/*
 * Abstract binding for a video list item that exposes six views as public final fields: text for
 * the description and handle, images for download and share, a RoundedImageView for the user
 * picture and an ExoPlayer PlayerView for the video.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoItemBinding extends ViewDataBinding {

    public final TextView desc;
    public final ImageView download;
    public final TextView handle;
    public final ImageView share;
    public final com.makeramen.roundedimageview.RoundedImageView userPic;
    public final com.google.android.exoplayer2.ui.PlayerView video;

    /**
     * Fields are assigned by name, so callers must pass the views in the declared parameter order.
     */
    protected VideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                               TextView desc, ImageView download, TextView handle, ImageView share, com.makeramen.roundedimageview.RoundedImageView userPic, com.google.android.exoplayer2.ui.PlayerView video) {
        super(bindingComponent, root, localFieldCount);
        this.desc = desc;
        this.download = download;
        this.handle = handle;
        this.share = share;
        this.userPic = userPic;
        this.video = video;
    }
}
