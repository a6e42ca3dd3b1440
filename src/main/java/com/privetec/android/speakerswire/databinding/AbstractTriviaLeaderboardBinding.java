/*
 * Abstract data-binding base for a leaderboard screen. It stores the screen's views, including a
 * RecyclerView of winners, a progress bar, an empty-state label and a nested
 * AbstractTriviaAnswerBinding for one user. It declares two bindable variables, the user model and
 * a showDetails flag. The concrete subclass turns changes to either variable into dirty bits and,
 * on rebind, fills the name, avatar and handle views and sets the content layout's visibility.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.models.trivia.LeaderBoardUserModel;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class AbstractTriviaLeaderboardBinding extends ViewDataBinding {

    @NonNull
    public final TextViewFonted emptyGlobalText;
    @NonNull
    public final ProgressBar leaderBoardProgress;
    /**
     * A nested binding, not a view; its root sits inside this layout. The subclass forwards
     * invalidation, the lifecycle owner and execution to it.
     */
    @NonNull
    public final AbstractTriviaAnswerBinding singleUserLayout;
    @NonNull
    public final TextView userName;
    @NonNull
    public final View rainbowGuideline;
    @NonNull
    public final ImageView rainbowImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CheckBox thisWeekCheckBox;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView handleText;
    @NonNull
    public final RecyclerView winnersList;
    @Bindable
    protected LeaderBoardUserModel trivia;
    /**
     * Read by executeBindings to decide the content layout's visibility; it is false until
     * setShowDetails is called.
     */
    @Bindable
    protected boolean showDetails;

    protected AbstractTriviaLeaderboardBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount,
                                               final TextViewFonted emptyGlobalText, final ProgressBar leaderBoardProgress,
                                               final AbstractTriviaAnswerBinding singleUserLayout,
                                               final TextView userName, final View rainbowGuidline,
                                               final ImageView rainbowImage, final ConstraintLayout contentLayout,
                                               final CheckBox thisWeekCheckBox, final ImageView avatarImage,
                                               final TextView handleText, final RecyclerView winnersList) {
        super(bindingComponent, root, localFieldCount);
        this.emptyGlobalText = emptyGlobalText;
        this.leaderBoardProgress = leaderBoardProgress;
        this.singleUserLayout = singleUserLayout;
        // Marks the nested binding as contained, so its own rebind requests are routed through
        // this outer binding rather than scheduled separately.
        setContainedBinding(this.singleUserLayout);
        this.userName = userName;
        this.rainbowGuideline = rainbowGuidline;
        this.rainbowImage = rainbowImage;
        this.contentLayout = contentLayout;
        this.thisWeekCheckBox = thisWeekCheckBox;
        this.avatarImage = avatarImage;
        this.handleText = handleText;
        this.winnersList = winnersList;
    }

    public abstract void setTrivia(@Nullable LeaderBoardUserModel trivia);

    /**
     * Implemented in the subclass to store the flag, mark it dirty and request a rebind, which
     * updates only the content layout's visibility.
     */
    public abstract void setShowDetails(boolean showDetails);

}
