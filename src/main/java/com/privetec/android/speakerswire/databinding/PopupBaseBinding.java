/*
 * Holds typed references to a popup's views: root layout, icon, title, action button, item list,
 * loading indicator and message text, each stored once in a final field by the constructor.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final AppCompatButton actionButton;
    public final RecyclerView itemsRecycler;
    public final ProgressBar loadingProgress;
    public final TextView messageText;

    /**
     * Several parameters are renamed on assignment: rootLayout2 becomes iconImage, message2
     * becomes titleText, items becomes itemsRecycler and progressBar becomes loadingProgress, so
     * callers must pass views by position.
     */
    protected PopupBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView rootLayout2, TextView message2, AppCompatButton actionButton, RecyclerView items, ProgressBar progressBar, TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = rootLayout2;
        this.titleText = message2;
        this.actionButton = actionButton;
        this.itemsRecycler = items;
        this.loadingProgress = progressBar;
        this.messageText = message;
    }
}
