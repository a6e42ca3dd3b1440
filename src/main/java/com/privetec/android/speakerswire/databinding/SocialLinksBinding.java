/*
 * Holds the five EditText fields of the social-network links form, one per network, each set once
 * by the constructor from the views the concrete binding found. Callers read or fill the text
 * through these fields, and the base keeps no other state.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the social-network links form (layout activity_social_network).
 */
public abstract class SocialLinksBinding extends ViewDataBinding {

    @NonNull
    public final EditText facebookEtv;

    @NonNull
    public final EditText instagramEtv;

    @NonNull
    public final EditText linkedInEtv;

    @NonNull
    public final EditText twitterEtv;

    @NonNull
    public final EditText youtubeEtv;

    protected SocialLinksBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText facebookEtv, EditText instagramEtv, EditText linkedInEtv, EditText twitterEtv, EditText youtubeEtv) {
        super(bindingComponent, root, localFieldCount);
        this.facebookEtv = facebookEtv;
        this.instagramEtv = instagramEtv;
        this.linkedInEtv = linkedInEtv;
        this.twitterEtv = twitterEtv;
        this.youtubeEtv = youtubeEtv;
    }
}
