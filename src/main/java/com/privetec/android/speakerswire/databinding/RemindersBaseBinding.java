/*
 * Holds seven views of a reminders screen: an inner ConstraintLayout, the reminders RecyclerView,
 * a tutorial message, done and retry buttons, an error text and a progress bar. The constructor
 * stores each one once in a public final field.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class RemindersBaseBinding extends ViewDataBinding {

    /**
     * constraintLayout3 is stored as root; in RemindersFragmentBinding this is the view in slot 1,
     * not the outermost view of the layout, which stays private there.
     */
    protected RemindersBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout constraintLayout3, AppCompatButton doneBtn, TextViewFonted error
        , ProgressBar loadingPb, RecyclerView remindersData
        , AppCompatButton retryBtn, TextView tutorialMessage) {
        super(bindingComponent, root, localFieldCount);
        this.root = constraintLayout3;
        this.doneButton = doneBtn;
        this.errorText = error;
        this.loadingProgress = loadingPb;
        this.remindersList = remindersData;
        this.retryButton = retryBtn;
        this.tutorialMessage = tutorialMessage;
    }
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatButton doneButton;
    @NonNull
    public final TextViewFonted errorText;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final RecyclerView remindersList;
    @NonNull
    public final AppCompatButton retryButton;
    @NonNull
    public final TextView tutorialMessage;

}
