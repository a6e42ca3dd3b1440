/*
 * Abstract base of the rewarded-video dialog binding. It holds the title, message and two action
 * text views that the implementation finds by id. Callers read and handle these views directly.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the rewarded-video dialog: title, message and two actions (layout rewarded_video_ad_dialog).
 */
public abstract class ConfirmDialogBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView cancel;

    /**
     * The views are stored in the order they are passed: title, content, ok action, cancel action.
     */
    protected ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView title, TextView content, TextView okText, TextView cancel) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.content = content;
        this.okText = okText;
        this.cancel = cancel;
    }
}
