/*
 * Exposes the layout's single SocialSignInView as a final socialSignInView field that a subclass
 * supplies in the constructor; localFieldCount is passed through to ViewDataBinding unchanged.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.ui.social.SocialSignInView;

public abstract class SocialSignInBaseBinding extends ViewDataBinding {
    public final SocialSignInView socialSignInView;

    protected SocialSignInBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SocialSignInView socialSignInView) {
        super(bindingComponent, root, localFieldCount);
        this.socialSignInView = socialSignInView;
    }
}
