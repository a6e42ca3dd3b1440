/*
 * Binds a winner card whose ConstraintLayout root is slot 0 and whose four tagged views fill slots
 * 1 to 4. Two variables feed it, a WinnerModel and a subtitle string. Each setter stores its
 * value, sets its own dirty bit and requests a rebind; executeBindings then reads both, formats
 * them with Utility and writes the views. Bit 0x1 marks the winner, 0x2 the subtitle and 0x4 a
 * full invalidate, so a subtitle change alone rewrites only the one text that uses it.
 */
package com.privetec.android.speakerswire.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.swooperstar.models.WinnerModel;
import com.privetec.android.speakerswire.util.Utility;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;
import com.privetec.android.speakerswire.views.RoundedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class WinnerCardBinding extends WinnerCardBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the first executeBindings takes every branch.
     */
    private long mDirtyFlags = -1L;

    public WinnerCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewIds));
    }
    private WinnerCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 becomes titleText, 2 valueText, 1 avatarImage and 3 nameText.
        super(bindingComponent, view, 0
                , (RoundedTextView) bindings[4]
                , (TextView) bindings[2]
                , (RoundedImageView) bindings[1]
                , (TextView) bindings[3]
        );
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is outside both setter bits but inside both masks in executeBindings (0x5 and
            // 0x7), so every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setWinner(@Nullable WinnerModel winner) {
        this.winner = winner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for this property id before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Integer winnerGetVotes = null;
        String formatNumberWinnerGetVotes = null;
        String winnerGetUserImage = null;
        Double winnerGetRewardValue = null;
        double winnerGetRewardValueJavaLangObjectNull = 0.0;
        WinnerModel winner = null;
        String formatAmountWinnerGetRewardValueSubtitle = null;
        String winnerGetUserHandle = null;
        String subtitle = null;
        // Snapshot and reset share one lock, so no bit set by a setter between them is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        winner = this.winner;
        subtitle = this.subtitle;

        // 0x7 covers all three bits, so this block runs whenever anything changed. The inner 0x5
        // test limits the winner-only reads to a winner change or a full invalidate.
        long dirtyFlagsTemp1 = dirtyFlags & 0x7L;
        if (dirtyFlagsTemp1 != 0) {

            long dirtyFlagsTemp2 = dirtyFlags & 0x5L;
            if (dirtyFlagsTemp2 != 0) {
                // With a null winner the three reads are skipped and stay null, and formatNumber
                // still receives the null vote count.
                if (winner != null) {
                    // read winner.getVotes()
                    winnerGetVotes = winner.getVotes();
                    // read winner.getUserImage()
                    winnerGetUserImage = winner.getUserImage();
                    // read winner.getUserHandle()
                    winnerGetUserHandle = winner.getUserHandle();
                }
                // read Utility.formatNumber(winner.getVotes())
                formatNumberWinnerGetVotes = Utility.formatNumber(
                        winnerGetVotes
                );
            }
            // The reward is read outside the 0x5 test because the formatted amount also depends on
            // the subtitle. Example: after only setSubtitle the flags are 0x2, and 0x2 & 0x5 is 0,
            // so votes, handle and image are left alone. But 0x2 & 0x7 is nonzero, so the reward
            // is read again and combined with the new subtitle.
            if (winner != null) {
                // read winner.getRewardValue()
                winnerGetRewardValue = winner.getRewardValue();
            }
            // read ViewDataBinding.safeUnbox(winner.getRewardValue())
            winnerGetRewardValueJavaLangObjectNull = ViewDataBinding.safeUnbox(
                    winnerGetRewardValue);
            // read Utility.formatAmount(ViewDataBinding.safeUnbox(winner.getRewardValue()), subtitle)
            formatAmountWinnerGetRewardValueSubtitle = Utility.formatAmount(
                    winnerGetRewardValueJavaLangObjectNull,
                    subtitle);
        }

        // titleText shows the formatted vote count and valueText the user handle. The avatar is
        // loaded from the user image string, with null passed for the Drawable and Integer
        // arguments.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, formatNumberWinnerGetVotes);
            TextViewBindingAdapter.setText(this.valueText, winnerGetUserHandle);
            ViewExtensionsKt.loadImage(
                    this.avatarImage,
                    winnerGetUserImage,
                    (Drawable) null,
                    (Integer) null);
        }
        // nameText shows the reward amount formatted with the subtitle and is rewritten when any
        // dirty bit is set.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, formatAmountWinnerGetRewardValueSubtitle);
        }
    }
}
