/*
 * Declares the feedback screen's view references and two bindable inputs, a FeedbackUiModel and a
 * loading flag, and leaves both setters abstract. A concrete subclass must pass the views to the
 * constructor in parameter order and implement both setters. The protected fields give it a place
 * to keep the last values it received.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.feedback.models.ui.FeedbackUiModel;

public abstract class FeedbackBaseBinding extends ViewDataBinding {
    protected FeedbackUiModel mModel;
    /**
     * A boxed Boolean, so null is a possible value distinct from true and false, and whoever reads
     * it must handle that.
     */
    protected Boolean mShowLoading;
    public final TextView title;
    public final View divider;
    public final ProgressBar progressBar;
    public final EditText messageEt;
    public final RecyclerView feedbackRv;
    public final View view1;
    public final View view2;
    public final TextView tv1;
    public final TextView tv2;
    public final View view3;
    public final TextView tv3;

    /**
     * Each view argument is stored in the field of the same name, so types and order must match
     * the subclass's call.
     */
    protected FeedbackBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView title, View divider, ProgressBar progressBar, EditText messageEt, RecyclerView feedbackRv
            , View view1, View view2, TextView tv1, TextView tv2, View view3, TextView tv3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.divider = divider;
        this.progressBar = progressBar;
        this.messageEt = messageEt;
        this.feedbackRv = feedbackRv;
        this.view1 = view1;
        this.view2 = view2;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.view3 = view3;
        this.tv3 = tv3;
    }

    public abstract void setModel(FeedbackUiModel model);

    /**
     * Takes Boolean rather than boolean, so callers may pass null.
     */
    public abstract void setShowLoading(Boolean showLoading);

}
