/*
 * Declares the typed view references for an action-status layout and leaves the handling of its
 * nullable ObservableBoolean loading value to subclasses. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding and then stores each view it
 * receives. It does no lookup of its own, so the caller must supply the views in the parameter
 * order shown.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class ActionStatusBase extends ViewDataBinding {

    @NonNull
    public final TextViewFonted action;
    @NonNull
    public final TextViewFonted actionInfo;
    @NonNull
    public final ImageView background;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View imageView3;
    @NonNull
    public final ProgressBar loadingPb;
    @NonNull
    public final TextViewFonted loadingStatus;
    /**
     * Nullable and not final because a subclass's setLoading writes it after construction. Until
     * that call it stays null.
     */
    @Nullable
    protected ObservableBoolean loading;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextViewFonted status;
    @NonNull
    public final TextViewFonted statusInfo;
    @NonNull
    public final View topGradiant;

    /**
     * Two roots arrive here. root goes to the ViewDataBinding superclass, while root2 is the
     * ConstraintLayout exposed through the public root field; ActionStatusBinding supplies root2
     * from bindings[0].
     */
    protected ActionStatusBase(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final TextViewFonted action, @NonNull final TextViewFonted actionInfo, @NonNull final ImageView background, @NonNull final ImageView icon, @NonNull final View imageView3, @NonNull final ProgressBar loadingPb, @NonNull final TextViewFonted loadingStatus, @NonNull final ConstraintLayout root2, @NonNull final TextViewFonted status, @NonNull final TextViewFonted statusInfo, @NonNull final View topGradiant) {
        super(bindingComponent, root, localFieldCount);
        this.action = action;
        this.actionInfo = actionInfo;
        this.background = background;
        this.icon = icon;
        this.imageView3 = imageView3;
        this.loadingPb = loadingPb;
        this.loadingStatus = loadingStatus;
        this.root = root2;
        this.status = status;
        this.statusInfo = statusInfo;
        this.topGradiant = topGradiant;
    }

    /**
     * Each implementation decides whether storing the value also triggers a rebind.
     * ActionStatusBinding only assigns the field.
     */
    public abstract void setLoading(@Nullable final ObservableBoolean loading);
}
