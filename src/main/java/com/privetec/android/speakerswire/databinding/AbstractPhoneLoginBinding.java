/*
 * Abstract data-binding base holding the views of a phone-number login screen: back and clear
 * icons, a country-code row, the number input in its frame, several text labels, two progress bars
 * and a login control. A concrete subclass resolves each view from the inflated layout and passes
 * all twelve, plus the root, to the one constructor, which only stores them in public final
 * fields. No variables or binding expressions are declared here, so all refresh behaviour belongs
 * to the subclass.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class AbstractPhoneLoginBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView clearTextButton;
    @NonNull
    public final LinearLayout countryCodeLayout;
    @NonNull
    public final TextViewFonted countryCodeText;
    @NonNull
    public final FrameLayout editTextFrame;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final TextViewFonted loginWithText;
    @NonNull
    public final TextViewFonted phoneDirectiveText;
    @NonNull
    public final TextViewFonted termsText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressDelayBar;
    @NonNull
    public final TextViewFonted loginButton;

    /**
     * Parameters are positional and must match the subclass call exactly. Several parameter names
     * differ from the fields they fill, for example backIv becomes backButton and loginTextTv
     * becomes loginButton. Change the order here and in the subclass together, because a view of
     * the wrong type only fails at the subclass cast.
     */
    protected AbstractPhoneLoginBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount,
                                        final ImageView backIv, final ImageView clearTextIv,
                                        final LinearLayout countryCodeLl, final TextViewFonted countryCodeTv,
                                        final FrameLayout editTextFl, final EditText loginPhoneEtv,
                                        final TextViewFonted loginWithTextTv, final TextViewFonted phoneDirectiveTv,
                                        final TextViewFonted termsConditionsTv, final ProgressBar progressBar,
                                        final ProgressBar progressDelayBar, final TextViewFonted loginTextTv) {
        // Java requires the super call first. localFieldCount tells ViewDataBinding how many
        // observable local fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backIv;
        this.clearTextButton = clearTextIv;
        this.countryCodeLayout = countryCodeLl;
        this.countryCodeText = countryCodeTv;
        this.editTextFrame = editTextFl;
        this.phoneEditText = loginPhoneEtv;
        this.loginWithText = loginWithTextTv;
        this.phoneDirectiveText = phoneDirectiveTv;
        this.termsText = termsConditionsTv;
        this.progressBar = progressBar;
        this.progressDelayBar = progressDelayBar;
        this.loginButton = loginTextTv;
    }


}
