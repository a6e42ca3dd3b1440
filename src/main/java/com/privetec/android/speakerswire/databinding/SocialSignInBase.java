/*
 * Holds the typed views of a social sign-in layout: its ConstraintLayout root, a title, a
 * SocialSignInView and a label TextView. The constructor forwards the component, root and local
 * field count to ViewDataBinding and stores the four views as given.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.ui.social.SocialSignInView;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class SocialSignInBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextViewFonted title;
    @NonNull
    public final SocialSignInView twitterSignInView;
    @NonNull
    public final TextView txtfied3Label;

    /**
     * root2 fills the public root field, while root goes only to the superclass.
     */
    protected SocialSignInBase(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final ConstraintLayout root2, @NonNull final TextViewFonted title, @NonNull final SocialSignInView twitterSignInView, @NonNull final TextView txtfied3Label) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
        this.title = title;
        this.twitterSignInView = twitterSignInView;
        this.txtfied3Label = txtfied3Label;
    }
}
