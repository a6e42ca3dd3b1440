/*
 * Holds the typed views of a social sign-in layout: a background view, the ConstraintLayout root,
 * a Guideline, a divider, two label TextViews, a RelativeLayout container and a SocialSignInView.
 * The constructor forwards the component, root and local field count to ViewDataBinding and stores
 * each view as given. There are no bindable variables or abstract setters.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.ui.social.SocialSignInView;

public abstract class SocialSignInLayoutBase extends ViewDataBinding {

    @NonNull
    public final View backgroundView;
    /**
     * Filled from the root2 parameter, separately from the root view passed to the superclass.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Guideline guideline036;
    @NonNull
    public final View imageViewDivider;
    @NonNull
    public final TextView txtGifLabel;
    @NonNull
    public final RelativeLayout txtMemeLabelContainer;
    @NonNull
    public final TextView txtMemeLabelLabel;
    @NonNull
    public final SocialSignInView twitterSignInView;

    /**
     * The eight views are stored in parameter order, so callers must pass them in exactly this
     * sequence.
     */
    protected SocialSignInLayoutBase(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final View backgroundView, @NonNull final ConstraintLayout root2, @NonNull final Guideline guideline036, @NonNull final View imageViewDivider, @NonNull final TextView txtGifLabel, @NonNull final RelativeLayout txtMemeLabelContainer, @NonNull final TextView txtMemeLabelLabel, @NonNull final SocialSignInView twitterSignInView) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.root = root2;
        this.guideline036 = guideline036;
        this.imageViewDivider = imageViewDivider;
        this.txtGifLabel = txtGifLabel;
        this.txtMemeLabelContainer = txtMemeLabelContainer;
        this.txtMemeLabelLabel = txtMemeLabelLabel;
        this.twitterSignInView = twitterSignInView;
    }
}
