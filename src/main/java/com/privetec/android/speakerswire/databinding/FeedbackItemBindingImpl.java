/*
 * Copies the name of a FeedbackItemUiModel into the text view of one feedback item. setFeedback
 * stores the model, sets bit value 1 and requests a rebind; executeBindings reads getName() when
 * that bit or the full-invalidation bit (value 2) is pending. Nothing inside the model is
 * observed, so a changed name appears only after another setFeedback or invalidateAll.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.feedback.models.ui.FeedbackItemUiModel;

public class FeedbackItemBindingImpl extends FeedbackItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The two check boxes are found by id into slots 2 and 3. Slot 0 is the root, and slot 1,
        // the text view, is found through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.like_cb, 2);
        sViewsWithIds.put(R.id.dislike_cb, 3);
    }

    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    public FeedbackItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FeedbackItemBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local observable fields. The base constructor takes dislike, text, like in
        // that order, so slot 3 goes first, and any slot that mapBindings left empty reaches the
        // base class as null.
        super(
                bindingComponent, root,
                0, bindings[3] == null ? null : (CheckBox) bindings[3],
                bindings[1] == null ? null : (TextView) bindings[1],
                bindings[2] == null ? null : (CheckBox) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // Only the text view carried a binding tag to clear; the check boxes were found by id.
        this.feedbackText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 marks a full invalidation. It is assigned rather than ORed, and mask 3
            // in executeBindings covers it together with the feedback bit.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void setFeedback(FeedbackItemUiModel Feedback) {
        this.feedback = Feedback;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change callback can mark anything.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedbackItemUiModel feedback = this.feedback;
        java.lang.String feedbackGetText = null;
        // Right after construction the flags are 2 and there is no model yet, so feedbackGetText
        // stays null and the text view is set to null.
        if ((dirtyFlags & 3L) != 0L) {
            if (feedback != null) {
                feedbackGetText = feedback.getName();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.feedbackText, feedbackGetText);
        }
    }
}
