/*
 * Abstract base for a dialog layout with a cancel row and a progress indicator. It extends
 * ViewDataBinding and exposes six view references as public final fields, which the constructor
 * fills once from its subclass.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CancelDialogBinding extends ViewDataBinding {

    public final TextView cancel;
    public final View cancelView;
    public final TextView cross;
    public final ImageView crossIcon;
    public final ProgressBar progressBar;
    public final TextView progressText;

    /**
     * Each view is stored exactly as passed, and the subclass decides which mapped view goes into
     * which parameter.
     */
    protected CancelDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  TextView cancel, View cancelView, TextView cross, ImageView crossIcon, ProgressBar progressBar, TextView progressText) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.cancelView = cancelView;
        this.cross = cross;
        this.crossIcon = crossIcon;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }
}
