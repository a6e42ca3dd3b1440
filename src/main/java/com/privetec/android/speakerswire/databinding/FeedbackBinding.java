/*
 * Binds the feedback form to two variables, a showLoading flag and a FeedbackUiModel. Each setter
 * stores its value, sets its own dirty bit, notifies observers and requests a rebind.
 * executeBindings later takes a snapshot of the flags and updates only the views whose bits are
 * set. showLoading drives the progress bar and view1, while the model supplies the title,
 * subtitle, comment hint and whether messageEt and view2 are shown.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.feedback.models.ui.FeedbackUiModel;
import com.privetec.android.speakerswire.view.VisibilityUtil;

public class FeedbackBinding extends FeedbackBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    // bit 0: showLoading, bit 1: model, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 12 slots: slot 0 is the root, slots 7 to 11 are found by id, and slots
        // 1 to 6 are the views whose tags the constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[10], (View) bindings[9], (ProgressBar) bindings[6], (EditText) bindings[4], (RecyclerView) bindings[8], (View) bindings[5], (View) bindings[3], (TextView) bindings[11], (TextView) bindings[2], (View) bindings[7], (TextView) bindings[1]);
        this.progressBar.setTag(null);
        this.messageEt.setTag(null);
        this.view1.setTag(null);
        this.view2.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * @param showLoading the showLoading to set
     */
    @Override
    public void setShowLoading(Boolean showLoading) {

        this.mShowLoading = showLoading;
        // The flag update is synchronized because executeBindings reads and clears the flags under
        // the same lock.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * @param model the model to set
     */
    @Override
    public void setModel(FeedbackUiModel model) {

        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean showLoading;
        FeedbackUiModel model;
        String modelTitle;
        boolean modelShowMessage;
        String modelMessageHint;
        String modelSubTitle;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean showLoading1 = this.mShowLoading;
        model = this.mModel;
        // Mask 5 selects bit 0 (showLoading) and bit 2 (full rebind). After only setShowLoading,
        // dirtyFlags is 1, so 5 & 1 = 1 and the loading views update, while 6 & 1 = 0 leaves the
        // text views alone.
        long dirtyFlagsMask1 = 5L & dirtyFlags;
        if (dirtyFlagsMask1 != 0L) {
            // safeUnbox treats a null showLoading as false instead of throwing on unboxing.
            showLoading = ViewDataBinding.safeUnbox(showLoading1);
        } else {
            showLoading = false;
        }
        // Mask 6 selects bit 1 (model) and bit 2. After invalidateAll sets the flags to 4, both 5
        // & 4 and 6 & 4 are non-zero, so every bound view is refreshed.
        long dirtyFlagsMask2 = 6L & dirtyFlags;
        modelTitle = null;
        modelSubTitle = null;
        modelMessageHint = null;
        modelShowMessage = false;

        // When the model is null the defaults above stay in place, so the hint and both texts are
        // set to null and the comment views get the visibility computed for false.
        if (dirtyFlagsMask2 != 0L && model != null) {
            modelTitle = model.getTitle();
            modelSubTitle = model.getSubtitle();
            modelMessageHint = model.getCommentsHintText();
            modelShowMessage = model.getEnableComments();
        }
        if (dirtyFlagsMask1 != 0L) {
            this.progressBar.setVisibility(VisibilityUtil.toVisibility(showLoading));
            this.view1.setVisibility(VisibilityUtil.toVisibility(showLoading));
        }
        if (dirtyFlagsMask2 != 0L) {
            this.messageEt.setHint(modelMessageHint);
            this.messageEt.setVisibility(VisibilityUtil.toVisibility(modelShowMessage));
            this.view2.setVisibility(VisibilityUtil.toVisibility(modelShowMessage));
            TextViewBindingAdapter.setText(this.tv2, modelSubTitle);
            TextViewBindingAdapter.setText(this.tv3, modelTitle);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_items_divider, 7);
        sViewsWithIds.put(R.id.feedback_items_rv, 8);
        sViewsWithIds.put(R.id.comments_buttons_divider, 9);
        sViewsWithIds.put(R.id.cancel_tv, 10);
        sViewsWithIds.put(R.id.submit_tv, 11);
    }
}
