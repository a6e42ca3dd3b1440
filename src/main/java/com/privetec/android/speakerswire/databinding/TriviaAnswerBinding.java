/*
 * Base binding for a leaderboard row. It exposes the root layout and the name, rank, avatar and
 * handle views that a subclass found. It also holds a LeaderBoardUserModel, stored in the answer
 * field, that subclasses set through setAnswer and read when binding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.models.trivia.LeaderBoardUserModel;

public abstract class TriviaAnswerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView nameTv;
    public final TextView rankTv;
    public final ImageView avatarImg;
    public final TextView handleTv;
    protected LeaderBoardUserModel answer;

    protected TriviaAnswerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
                                  AppCompatTextView nameTv, TextView rankTv, ImageView avatarImg, TextView handleTv) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameTv = nameTv;
        this.rankTv = rankTv;
        this.avatarImg = avatarImg;
        this.handleTv = handleTv;
    }

    /**
     * Implementations both store the value in the answer field and decide how it reaches the
     * views.
     */
    public abstract void setAnswer(LeaderBoardUserModel newAnswer);
}
