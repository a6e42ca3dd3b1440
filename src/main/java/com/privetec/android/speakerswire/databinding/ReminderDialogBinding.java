/*
 * Holds final references to a content frame, a RecyclerView and three text labels of the reminder
 * sheet, set once by the concrete binding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the reminder options sheet (layout ringer_bottomsheet).
 */
public abstract class ReminderDialogBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView dialogContentRv;

    @NonNull
    public final TextView everydayAtTv;

    @NonNull
    public final TextView everydayAllText;

    @NonNull
    public final TextView noThanksText;

    /**
     * The parameter order (frame, list, then three labels) matches slots 1 to 5 in
     * ReminderDialogBindingImpl; the RecyclerView is only stored, and this class sets no adapter
     * on it.
     */
    protected ReminderDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout contentFrame, RecyclerView dialogContentRv, TextView everydayAtTv, TextView everydayAllText, TextView noThanksText) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.dialogContentRv = dialogContentRv;
        this.everydayAtTv = everydayAtTv;
        this.everydayAllText = everydayAllText;
        this.noThanksText = noThanksText;
    }
}
