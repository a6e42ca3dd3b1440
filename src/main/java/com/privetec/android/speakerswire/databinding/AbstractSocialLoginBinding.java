/*
 * Abstract data-binding base for a social sign-in screen, exposing the ConstraintLayout root, a
 * label, a guideline View, an image and a SocialSignInView. The constructor stores the five views
 * a concrete subclass resolves. The root layout is itself one of these public fields, so the
 * subclass reads it from here.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.ui.social.SocialSignInView;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class AbstractSocialLoginBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextViewFonted loginLabel;
    @NonNull
    public final View rainbowGuideline;
    @NonNull
    public final ImageView rainbowImage;
    @NonNull
    public final SocialSignInView socialSignIn;

    /**
     * The guideline is typed as a plain View, so any view the layout places there passes the
     * subclass cast. The parameter rainbowGuidline is stored as rainbowGuideline.
     */
    protected AbstractSocialLoginBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount,
                                         final ConstraintLayout rootLayout, final TextViewFonted loginLabel, final View rainbowGuidline,
                                         final ImageView rainbowImage, final SocialSignInView signIn) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.loginLabel = loginLabel;
        this.rainbowGuideline = rainbowGuidline;
        this.rainbowImage = rainbowImage;
        this.socialSignIn = signIn;
    }


}
