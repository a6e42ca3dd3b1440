/*
 * Abstract binding base for a trivia question screen. It stores the question, the three options in
 * text and image form, and the timer, score and explanation views as public final fields. Four
 * binding variables are held as protected fields: the current, next and previous
 * LeaderBoardUserModel and an answered flag. Their setters are left abstract for the concrete
 * binding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.models.trivia.LeaderBoardUserModel;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class TriviaBaseBinding extends ViewDataBinding {

    public final TextView questionNumberText;
    public final TextView questionText;
    public final ImageView questionImage;
    public final TextView optionOneText;
    public final View optionDivider;
    public final TextView optionTwoText;
    public final TextView optionThreeText;
    public final ImageView optionOneImage;
    public final TextView optionTwoImageText;
    public final TextView optionThreeImageText;
    public final TextView timerText;
    public final ImageView timerImage;
    public final TextView scoreText;
    public final TextViewFonted explanationText;
    /**
     * All three question slots share the LeaderBoardUserModel type, so a caller can swap them
     * without a compile error. Each slot starts null.
     */
    protected LeaderBoardUserModel currentQuestion;
    protected LeaderBoardUserModel nextQuestion;
    protected LeaderBoardUserModel previousQuestion;
    /**
     * Defaults to false, and nothing in this class changes it.
     */
    protected boolean answered;

    /**
     * The fourteen views are positional, and several adjacent TextView parameters mean that a
     * subclass passing them in the wrong order binds text to the wrong view without any error.
     */
    protected TriviaBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView questionNumberText
            , TextView questionText
            , ImageView questionImage
            , TextView optionOneText
            , View optionDivider
            , TextView optionTwoText
            , TextView optionThreeText
            , ImageView optionOneImage
            , TextView optionTwoImageText
            , TextView optionThreeImageText
            , TextView timerText
            , ImageView timerImage
            , TextView scoreText
            , TextViewFonted explanationText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.questionNumberText = questionNumberText;
        this.questionText = questionText;
        this.questionImage = questionImage;
        this.optionOneText = optionOneText;
        this.optionDivider = optionDivider;
        this.optionTwoText = optionTwoText;
        this.optionThreeText = optionThreeText;
        this.optionOneImage = optionOneImage;
        this.optionTwoImageText = optionTwoImageText;
        this.optionThreeImageText = optionThreeImageText;
        this.timerText = timerText;
        this.timerImage = timerImage;
        this.scoreText = scoreText;
        this.explanationText = explanationText;
    }

    public abstract void setCurrentQuestion(LeaderBoardUserModel currentQuestion);

    public abstract void setAnswered(boolean answered);

    public abstract void setNextQuestion(LeaderBoardUserModel nextQuestion);

    public abstract void setPreviousQuestion(LeaderBoardUserModel previousQuestion);

}
