/*
 * Abstract binding holding two RoundedTextView references for a reminder tag layout, one named for
 * the added state and one for the removed state, which the constructor stores as public final
 * fields.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.RoundedTextView;

public abstract class ReminderTagBinding extends ViewDataBinding {

    public final RoundedTextView reminderTagAdded;
    public final RoundedTextView reminderTagRemoved;

    protected ReminderTagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 RoundedTextView reminderTagAdded, RoundedTextView reminderTagRemoved) {
        super(bindingComponent, root, localFieldCount);
        this.reminderTagAdded = reminderTagAdded;
        this.reminderTagRemoved = reminderTagRemoved;
    }
}
