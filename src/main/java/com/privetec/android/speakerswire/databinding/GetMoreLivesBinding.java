/*
 * Holds typed references to the get-more-lives layout's guideline, close and heart images, button
 * and message texts, and ad-loading progress bar; the constructor stores the views its subclass
 * extracts from the mapped array.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GetMoreLivesBinding extends ViewDataBinding {
    public final Guideline centerGuideline;
    public final ImageView closeWatchImage;
    public final TextView getMoreLivesButton;
    public final TextView getMoreLivesMessage;
    public final ImageView heartImage;
    public final ProgressBar videoAdsLoadProgress;

    /**
     * Arguments arrive in this order rather than array order, and GetMoreLivesBindingImpl reorders
     * its array slots to match.
     */
    protected GetMoreLivesBinding(DataBindingComponent dataBindingComponent, View root, int localFieldCount, Guideline centerGuideline, ImageView closeWatchImage, TextView getMoreLivesButton, TextView getMoreLivesMessage, ImageView heartImage, ProgressBar videoAdsLoadProgress) {
        super(dataBindingComponent, root, localFieldCount);
        this.centerGuideline = centerGuideline;
        this.closeWatchImage = closeWatchImage;
        this.getMoreLivesButton = getMoreLivesButton;
        this.getMoreLivesMessage = getMoreLivesMessage;
        this.heartImage = heartImage;
        this.videoAdsLoadProgress = videoAdsLoadProgress;
    }
}
