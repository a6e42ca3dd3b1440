/*
 * Abstract binding base for a leaderboard header that stores five views as public final fields,
 * filled once by the subclass constructor: the all-time and friends labels, a close button, an
 * image and a title. It declares no model variable, so there is no data to bind.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LeaderBoardBaseBinding extends ViewDataBinding {

    public final TextView allTimeText;
    public final ImageView closeButton;
    public final TextView friendsText;
    public final ImageView leaderBoardImage;
    public final TextView leaderBoardTitle;

    protected LeaderBoardBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView allTimeText
            , ImageView closeButton
            , TextView friendsText
            , ImageView leaderBoardImage
            , TextView leaderBoardTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.allTimeText = allTimeText;
        this.closeButton = closeButton;
        this.friendsText = friendsText;
        this.leaderBoardImage = leaderBoardImage;
        this.leaderBoardTitle = leaderBoardTitle;
    }

}
