/*
 * Holds final references to a tutorial panel's views: a game art image, a message, a button and a
 * got-it text. A subclass passes these four views once through the constructor.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TutorialBinding extends ViewDataBinding {
    public final ImageView gameTypeArt;
    public final TextView gotItTv;
    public final AppCompatButton tutorialBtn;
    public final TextView tutorialMessage;

    /**
     * Parameter order is fixed. TutorialBindingImpl passes slots 1, 4, 3 and 2 of its mapped array
     * here.
     */
    protected TutorialBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
            , final ImageView gameTypeArt
            , final TextView gotItTv
            , final AppCompatButton tutorialBtn
            , final TextView tutorialMessage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.gameTypeArt = gameTypeArt;
        this.gotItTv = gotItTv;
        this.tutorialBtn = tutorialBtn;
        this.tutorialMessage = tutorialMessage;
    }
}
