/*
 * Gives a data-binding class public fields for a login screen: two TextViews, the ConstraintLayout
 * root and a RecyclerView of social icons. They are assigned in parameter order after the
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoginBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView signUpText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView socialIconsList;

    /**
     * The two TextView parameters come first and share a type, so their order alone decides which
     * field gets which view.
     */
    protected LoginBaseBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView signUpText
        , TextView messageText
        , ConstraintLayout rootLayout
        , RecyclerView socialIconsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signUpText = signUpText;
        this.messageText = messageText;
        this.rootLayout = rootLayout;
        this.socialIconsList = socialIconsList;
    }


}
