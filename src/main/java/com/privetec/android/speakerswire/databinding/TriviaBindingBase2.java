/*
 * Holds the ten views of the trivia question layout as public final fields, together with the
 * current TriviaQuestionViewModel. The fields are three ProgressButtonView options, four text
 * views, a background view and two Lottie animations. The model field is protected, so a
 * subclass's setViewModel can store it and its executeBindings can read it. getViewModel only
 * reads the field back.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privetec.android.speakerswire.games.trivia.viewmodel.TriviaQuestionViewModel;
import com.privetec.android.speakerswire.games.trivia.views.ProgressButtonView;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class TriviaBindingBase2 extends ViewDataBinding {

    /**
     * Null until setViewModel stores a model. Subclasses read it when they apply bindings.
     */
    protected TriviaQuestionViewModel viewModel;
    @NonNull
    public final TextView answerLabel;
    @NonNull
    public final ProgressButtonView optionA;
    @NonNull
    public final ProgressButtonView optionB;
    @NonNull
    public final ProgressButtonView optionC;
    @NonNull
    public final View background;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextViewFonted headerText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LottieAnimationView animationLeft;
    @NonNull
    public final LottieAnimationView animationRight;

    protected TriviaBindingBase2(DataBindingComponent bindingComponent, View root, int localFieldId
    ,@NonNull TextView answerLabel
    ,@NonNull ProgressButtonView optionA
    ,@NonNull ProgressButtonView optionB
    ,@NonNull ProgressButtonView optionC
    ,@NonNull View background
    ,@NonNull TextView resultText
    ,@NonNull TextViewFonted headerText
    ,@NonNull TextView statusText
    ,@NonNull LottieAnimationView animationLeft
    ,@NonNull LottieAnimationView animationRight
    ) {
        // ViewDataBinding is constructed before the final fields, as Java requires. The views are
        // then stored exactly as passed.
        super(bindingComponent, root, localFieldId);
        this.answerLabel = answerLabel;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.background = background;
        this.resultText = resultText;
        this.headerText = headerText;
        this.statusText = statusText;
        this.animationLeft = animationLeft;
        this.animationRight = animationRight;
    }

    /**
     * Returns the stored model as is, possibly null, without triggering any rebind.
     */
    public TriviaQuestionViewModel getViewModel() {
        return viewModel;
    }

    /**
     * TriviaQuestionBinding implements this by storing the model, setting dirty bit 0x4 and
     * requesting a rebind. Null is accepted.
     */
    public abstract void setViewModel(@Nullable TriviaQuestionViewModel viewModel);
}
