/*
 * Base binding type for a game reminder row. It exposes the name text, reminder image and reminder
 * text views as final fields that a subclass constructor sets once.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GameRemindBinding extends ViewDataBinding {

    /**
     * The parameter order here differs from the slot order used in GameRemindBindingImpl.
     */
    protected GameRemindBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView gameName, ImageView remindImage, TextView remindMe) {
        super(bindingComponent, root, localFieldCount);
        this.gameName = gameName;
        this.remindImage = remindImage;
        this.remindMe = remindMe;
    }

    public final TextView gameName;
    public final ImageView remindImage;
    public final TextView remindMe;
}
