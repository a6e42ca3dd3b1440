/*
 * Base type for the top part of a crown detail layout, exposing twelve views. These are the root
 * ConstraintLayout as rootLayout, four headings, today's rewards text, three dividers, a crown
 * image area and two Space views. The subclass casts its looked-up views and passes them in order,
 * and the constructor only stores them.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class CrownDetailTopBinding extends ViewDataBinding {

    public final Space bottomSpace;
    public final View categoryDivider;
    public final TextView categoryHeading;
    /**
     * Unlike the other bindings here, which keep their root in a private field, this one makes the
     * root view a public field, so callers can reach the top-level ConstraintLayout directly.
     */
    public final ConstraintLayout rootLayout;
    public final View crownImage;
    public final TextViewFonted slotLeftHeading;
    public final Space space;
    public final TextView todaysRewards;
    public final View totalRewardDivider;
    public final TextViewFonted totalRewardHeading;
    public final View totalSlotDivider;
    public final TextViewFonted totalSlotHeading;

    /**
     * The views arrive in field order. Swapping two arguments of the same type, such as the View
     * dividers, still compiles but binds the wrong view.
     */
    protected CrownDetailTopBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Space bottomSpace
        , View categoryDivider
        , TextView categoryHeading
        , ConstraintLayout rootLayout
        , View crownImage
        , TextViewFonted slotLeftHeading
        , Space space
        , TextView todaysRewards
        , View totalRewardDivider
        , TextViewFonted totalRewardHeading
        , View totalSlotDivider
        , TextViewFonted totalSlotHeading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSpace = bottomSpace;
        this.categoryDivider = categoryDivider;
        this.categoryHeading = categoryHeading;
        this.rootLayout = rootLayout;
        this.crownImage = crownImage;
        this.slotLeftHeading = slotLeftHeading;
        this.space = space;
        this.todaysRewards = todaysRewards;
        this.totalRewardDivider = totalRewardDivider;
        this.totalRewardHeading = totalRewardHeading;
        this.totalSlotDivider = totalSlotDivider;
        this.totalSlotHeading = totalSlotHeading;
    }

}
