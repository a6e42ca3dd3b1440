/*
 * Declares the edit-profile screen's view references and the UserProfileViewModel they display.
 * The views are a toolbar, a scroll view, name and username inputs with their containers, error
 * and next labels, loader and blur overlays, and two avatar views. The constructor stores each
 * view once, and a subclass implements setUser to attach the model and update the avatar views.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.viewmodel.UserProfileViewModel;
import com.privetec.android.speakerswire.views.TextViewFonted;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class EditProfileBinding extends ViewDataBinding {
    /**
     * Current user model, read by the subclass's executeBindings; it is null until setUser is
     * called.
     */
    protected UserProfileViewModel mUser;

    public final View blurView;
    public final LinearLayout directivesLayout;
    public final TextViewFonted errorText;
    public final EditText fullNameEdit;
    public final View loaderView;
    public final LinearLayout nameLayout;
    public final TextViewFonted nextText;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final ImageView avatarView;
    public final RoundedImageView avatarImage;
    public final EditText usernameEdit;
    public final LinearLayout usernameLayout;

    /**
     * Thirteen views follow in a fixed order that the implementing class's super call must match;
     * the root view itself is passed as _root.
     */
    protected EditProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View blurView
        , LinearLayout directivesLayout
        , TextViewFonted errorText
        , EditText fullNameEdit
        , View loaderView
        , LinearLayout nameLayout
        , TextViewFonted nextText
        , ScrollView scrollView
        , Toolbar toolbar
        , ImageView avatarView
        , RoundedImageView avatarImage
        , EditText usernameEdit
        , LinearLayout usernameLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.directivesLayout = directivesLayout;
        this.errorText = errorText;
        this.fullNameEdit = fullNameEdit;
        this.loaderView = loaderView;
        this.nameLayout = nameLayout;
        this.nextText = nextText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.avatarView = avatarView;
        this.avatarImage = avatarImage;
        this.usernameEdit = usernameEdit;
        this.usernameLayout = usernameLayout;
    }

    /**
     * Replaces the bound model; the implementing class also accepts null and then binds default
     * values.
     */
    public abstract void setUser(UserProfileViewModel user);
}
