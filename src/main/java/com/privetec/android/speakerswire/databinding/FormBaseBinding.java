/*
 * Declares the views of a form screen, made up of five EditText inputs, several icons and labels,
 * scroll and frame containers, a divider and an included toolbar binding, plus a
 * UserProfileViewModel slot. The constructor hands the root and observed-field count to
 * ViewDataBinding, stores each view, and registers the toolbar binding as a child of this one.
 * Subclasses implement setViewState. The protected viewState field is where that model can be
 * kept, and nothing in this class reads it.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.viewmodel.UserProfileViewModel;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class FormBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText emailField;
    @NonNull
    public final TextViewFonted titleText;
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout formContainer;
    @NonNull
    public final TextViewFonted subtitleText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final EditText confirmField;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final EditText nameField;
    @NonNull
    public final EditText phoneField;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final View divider;
    /**
     * A child binding for an included layout, not a plain view.
     */
    @NonNull
    public final ToolbarBinding viewModelHolder;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView badgeImage;

    /**
     * Arguments are matched to fields purely by position. Several share a type, such as the five
     * EditTexts and the ImageViews, so a swapped argument still compiles and binds the wrong view.
     */
    protected FormBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText emailField
        , TextViewFonted titleText
        , EditText passwordField
        , ImageView leftIcon
        , ImageView rightIcon
        , LinearLayout formContainer
        , TextViewFonted subtitleText
        , ImageView closeIcon
        , ScrollView scrollView
        , TextView errorText
        , TextView helperText
        , EditText confirmField
        , TextView hintText
        , EditText nameField
        , EditText phoneField
        , LinearLayout buttonContainer
        , View divider
        , ToolbarBinding viewModelHolder
        , ImageView avatarImage
        , FrameLayout frameContainer
        , ImageView badgeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailField = emailField;
        this.titleText = titleText;
        this.passwordField = passwordField;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.formContainer = formContainer;
        this.subtitleText = subtitleText;
        this.closeIcon = closeIcon;
        this.scrollView = scrollView;
        this.errorText = errorText;
        this.helperText = helperText;
        this.confirmField = confirmField;
        this.hintText = hintText;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.buttonContainer = buttonContainer;
        this.divider = divider;
        this.viewModelHolder = viewModelHolder;
        // Makes this binding the container of the toolbar binding, so rebind requests raised by
        // the toolbar are forwarded to this one.
        setContainedBinding(this.viewModelHolder);
        this.avatarImage = avatarImage;
        this.frameContainer = frameContainer;
        this.badgeImage = badgeImage;
    }


    /**
     * Implemented by the concrete binding; the annotation allows a null model.
     */
    public abstract void setViewState(@Nullable UserProfileViewModel viewState);

    /**
     * Last model handed over through a subclass's setViewState; no code in this class reads it.
     */
    protected UserProfileViewModel viewState;
}
