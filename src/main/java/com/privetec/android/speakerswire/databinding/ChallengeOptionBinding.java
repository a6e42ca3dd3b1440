/*
 * Exposes the views of one challenge answer option (option text, a correct-count label, a progress
 * bar and the root layout) as final fields filled once by the constructor. No model is bound here,
 * so callers set these views directly.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChallengeOptionBinding extends ViewDataBinding {
    // views
    public final TextView correctCount;
    public final ConstraintLayout rootLayout;
    public final TextView optionText;
    public final ProgressBar progressBar;

    /**
     * Argument order must match the super call in the implementing class, which casts each entry
     * of its bindings array to the type expected here.
     */
    protected ChallengeOptionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView correctCount
        , ConstraintLayout rootLayout
        , TextView optionText
        , ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.correctCount = correctCount;
        this.rootLayout = rootLayout;
        this.optionText = optionText;
        this.progressBar = progressBar;
    }
}
