/*
 * Binds a ChallengeProgressUiModel into a progress card. setChallenge stores the model, marks bit
 * 0x1 and schedules a rebind, and invalidateAll marks bit 0x2. executeBindings snapshots and
 * clears the flags under the lock, reads six values from the model when a bit is set and the model
 * is non-null, then writes the progress bar's range and position and four texts. The progressBar,
 * statusText and challenge fields come from ChallengeCardBinding, which the constructor feeds with
 * slots 6, 2 and 1.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.games.challenge.model.ChallengeProgressUiModel;

public class ChallengeProgressBinding extends ChallengeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the view with id challenge_progress is found by id, into slot 6. The root, the bar
        // and the texts in slots 0 to 5 are located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.challenge_progress, 6);
    }

    /**
     * Bit 0x1 means the model was set and bit 0x2 a full rebind. It starts with all bits set until
     * the constructor's invalidateAll stores 2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRoot;

    @NonNull
    private final TextView mSubtitle;

    @NonNull
    private final TextView mTitle;

    @NonNull
    private final TextView mValue;

    public ChallengeProgressBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ChallengeProgressBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The parent receives the card from slot 6, the progress bar from slot 2 and a text view
        // from slot 1. The three remaining texts, in slots 3 to 5, are kept privately in this
        // class.
        super(bindingComponent, view, 0, (CardView) bindings[6], (ProgressBar) bindings[2], (TextView) bindings[1]);
        this.progressBar.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (TextView) bindings[3];
        this.mTitle.setTag(null);
        this.mSubtitle = (TextView) bindings[4];
        this.mSubtitle.setTag(null);
        this.mValue = (TextView) bindings[5];
        this.mValue.setTag(null);
        this.statusText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setChallenge(@Nullable ChallengeProgressUiModel challenge) {
        this.challenge = challenge;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies property callbacks under id 20 before the rebind is scheduled.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Defaults used when the model is null: a range and position of 0, and null for every
        // text.
        int currentProgressUiModel = 0;
        int maxProgressUiModel = 0;
        String progressTextUiModel = null;
        String endingInTextUiModel = null;
        String completeionsTextUiModel = null;
        String challengeTitleUiModel = null;

        ChallengeProgressUiModel challenge = this.challenge;

        long dirtyFlags2 = dirtyFlags & 3L;
        if (dirtyFlags2 != 0 && challenge != null) {
            progressTextUiModel = challenge.getProgressText();
            currentProgressUiModel = challenge.getCurrentProgress();
            endingInTextUiModel = challenge.getEndingInText();
            maxProgressUiModel = challenge.getMaxProgress();
            completeionsTextUiModel = challenge.getNumberOfCompletionsText();
            challengeTitleUiModel = challenge.getChallengeTitle();
        }

        if (dirtyFlags2 != 0) {
            // The maximum is set before the progress so the new position is not clamped against
            // the old range. For example, going from max 100 to max 500 with progress 300, setting
            // the progress first would cap it at 100.
            this.progressBar.setMax(maxProgressUiModel);
            this.progressBar.setProgress(currentProgressUiModel);

            // The title view shows the progress text, the subtitle the completions text, the value
            // view the ending-in text and the status view the challenge title.
            TextViewBindingAdapter.setText(this.mTitle, progressTextUiModel);
            TextViewBindingAdapter.setText(this.mSubtitle, completeionsTextUiModel);
            TextViewBindingAdapter.setText(this.mValue, endingInTextUiModel);
            TextViewBindingAdapter.setText(this.statusText, challengeTitleUiModel);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so nothing outside the setter and invalidateAll
        // triggers a rebind.
        return false;
    }

}
