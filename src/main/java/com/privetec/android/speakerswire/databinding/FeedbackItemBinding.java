package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.feedback.models.ui.FeedbackItemUiModel;

/**
 * Views of one feedback item and the FeedbackItemUiModel bound to them. A view field is null whenever
 * the constructor received null for it.
 */
public abstract class FeedbackItemBinding extends ViewDataBinding {

    protected FeedbackItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CheckBox dislikeCb, TextView feedbackText, CheckBox likeCb) {
        super(bindingComponent, root, localFieldCount);
        this.dislikeCb = dislikeCb;
        this.feedbackText = feedbackText;
        this.likeCb = likeCb;
    }

    public abstract void setFeedback(FeedbackItemUiModel Feedback);

    public final CheckBox dislikeCb;
    public final TextView feedbackText;
    public final CheckBox likeCb;
    protected FeedbackItemUiModel feedback;
}
