/*
 * Abstract binding base for a profile layout. Fifteen public final fields hold the root, three
 * divider views, eight TextViews, an upload ImageView, a RoundedImageView and one included
 * ToolbarBinding. The constructor stores each field once and registers the included binding as
 * contained. ProfileEditBinding relies on this to forward invalidation, pending checks, lifecycle
 * owner and binding passes to the included binding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {

    // fields
    public final ConstraintLayout rootLayout;
    public final View divider1;
    public final TextView nameText;
    public final View divider2;
    public final TextView handleText;
    public final View divider3;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    /**
     * Holds an included layout's binding rather than a view. ProfileEditBinding fills it from the
     * toolbar include in slot 1.
     */
    public final ToolbarBinding profileViewModel;
    public final ImageView uploadIcon;
    public final RoundedImageView userPic;
    public final TextView text5;
    public final TextView text6;

    protected ProfileBaseBinding(DataBindingComponent bindingComponent, View root,
                                 int localFieldCount, ConstraintLayout rootLayout, View divider1,
                                 TextView nameText, View divider2, TextView handleText, View divider3,
                                 TextView text1, TextView text2, TextView text3, TextView text4,
                                 ToolbarBinding profileViewModel, ImageView uploadIcon,
                                 RoundedImageView userPic, TextView text5, TextView text6) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.divider1 = divider1;
        this.nameText = nameText;
        this.divider2 = divider2;
        this.handleText = handleText;
        this.divider3 = divider3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.profileViewModel = profileViewModel;
        // Makes this binding the container of the included toolbar binding, so rebind requests
        // from the included binding are routed through this one. It has to run after the field is
        // assigned.
        setContainedBinding(this.profileViewModel);
        this.uploadIcon = uploadIcon;
        this.userPic = userPic;
        this.text5 = text5;
        this.text6 = text6;
    }
}
