/*
 * Abstract data-binding base for a view showing one leaderboard user. It stores eight views
 * (labels, an image, the root layout and a guideline) and declares a bindable LeaderBoardUserModel
 * variable. Callers supply the model through setTrivia; the concrete subclass records it, marks
 * itself dirty and later copies the model's values into the views. The same type is embedded as a
 * nested binding inside the leaderboard binding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.models.trivia.LeaderBoardUserModel;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class AbstractTriviaAnswerBinding extends ViewDataBinding {

    @NonNull
    public final TextViewFonted contactSync;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextViewFonted verifyNumberText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView rainbowImage;
    @NonNull
    public final TextView answerText;
    @NonNull
    public final View rainbowGuideline;
    @NonNull
    public final TextViewFonted titleText;
    @Bindable
    protected LeaderBoardUserModel trivia;

    protected AbstractTriviaAnswerBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount,
                                          final TextViewFonted contactSync, final TextView labelText,
                                          final TextViewFonted verifyNumberText, final ConstraintLayout rootLayout,
                                          final ImageView rainbowImage, final TextView answerText,
                                          final View rainbowGuideline, final TextViewFonted titleText) {
        super(bindingComponent, root, localFieldCount);
        this.contactSync = contactSync;
        this.labelText = labelText;
        this.verifyNumberText = verifyNumberText;
        this.rootLayout = rootLayout;
        this.rainbowImage = rainbowImage;
        this.answerText = answerText;
        this.rainbowGuideline = rainbowGuideline;
        this.titleText = titleText;
    }


    /**
     * The subclass stores the model, flags it dirty and requests a rebind. Null is accepted and
     * leads to an empty label text on the next bind.
     */
    public abstract void setTrivia(@Nullable LeaderBoardUserModel trivia);

}
