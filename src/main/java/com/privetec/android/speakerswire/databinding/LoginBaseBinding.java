/*
 * Holds the four views of a login layout as public final fields, which a subclass fills through
 * this constructor.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.ui.social.SocialSignInView;

public abstract class LoginBaseBinding extends ViewDataBinding {

    /**
     * Some arguments are stored under other names: gotItTv becomes gotItText and
     * loginExplanationLabel becomes loginExplanation. Each field is assigned only here.
     */
    protected LoginBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView gotItTv, TextView loginExplanationLabel, TextView loginLabel
        , SocialSignInView socialSignIn) {
        super(bindingComponent, root, localFieldCount);
        this.gotItText = gotItTv;
        this.loginExplanation = loginExplanationLabel;
        this.loginLabel = loginLabel;
        this.socialSignIn = socialSignIn;
    }
    @NonNull
    public final TextView gotItText;
    @NonNull
    public final TextView loginExplanation;
    @NonNull
    public final TextView loginLabel;
    @NonNull
    public final SocialSignInView socialSignIn;

}
