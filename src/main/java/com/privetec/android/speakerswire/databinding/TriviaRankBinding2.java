/*
 * Binds a LeaderBoardUserModel to a leaderboard row. setAnswer stores the model, sets dirty bit 1,
 * notifies observers and schedules a rebind. executeBindings then derives a balance text, a
 * formatted rank, an avatar source and a handle text, and writes them to four views. The flags are
 * shared under a lock, and executeBindings adds higher bits only to its local copy to steer later
 * steps.
 */
package com.privetec.android.speakerswire.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;
import com.privetec.android.speakerswire.models.trivia.LeaderBoardUserModel;

public class TriviaRankBinding2 extends TriviaAnswerBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1;

    public TriviaRankBinding2(DataBindingComponent bindingComponent, View root) {
        // viewsWithIds is null, so no view is looked up by id here; the five slots hold the root
        // at index 0 and the four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private TriviaRankBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[4],
                (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        this.nameTv.setTag(null);
        this.rankTv.setTag(null);
        this.avatarImg.setTag(null);
        this.handleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 requests a full refresh; setAnswer adds bit 1, and executeBindings tests both
            // bits with mask 3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setAnswer(LeaderBoardUserModel newAnswer) {
        this.answer = newAnswer;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String userImage;
        String formattedBalance;
        String rankTvandroidStringRankSuffixRank;
        String userHandle;
        boolean hasImage;
        boolean hasHandle;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LeaderBoardUserModel modelObj = this.answer;
        if ((j & 3) != 0) {
            int rank;
            if (modelObj != null) {
                userImage = modelObj.getUserImage();
                rank = modelObj.getRank();
                formattedBalance = modelObj.getFormattedBalance();
                userHandle = modelObj.getUserHandle();
            } else {
                // A null model binds as rank 0 with no image, balance or handle.
                userHandle = null;
                userImage = null;
                rank = 0;
                formattedBalance = null;
            }
            hasImage = userImage != null;
            // The rank_suffix resource is used as a format string with the rank as its one
            // argument, so a null model still shows rank 0.
            rankTvandroidStringRankSuffixRank = String.format(this.rankTv.getResources().getString(R.string.rank_suffix), Integer.valueOf(rank));
            hasHandle = userHandle != null;
            // Bits 16/32 record whether an image is set, bits 4/8 whether a handle is set
            if ((j & 3) != 0) {
                if (hasImage) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            if ((j & 3) != 0) {
                if (hasHandle) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
        } else {
            // This branch is reached only when neither dirty bit is set; every value stays empty
            // and the final block skips the views.
            userHandle = null;
            formattedBalance = null;
            hasHandle = false;
            rankTvandroidStringRankSuffixRank = null;
            userImage = null;
            hasImage = false;
        }
        if ((3 & j) != 0) {
            if (!hasImage) {
                // A missing image falls back to this placeholder drawable reference, which is
                // passed to loadImage as the source.
                userImage = "@drawable/placeholder_profile";
            }
        } else {
            userImage = null;
        }
        String handleText;
        // Bit 8 is set only when the model has a handle, so the handle_string format runs only
        // with a non-null handle.
        if ((8 & j) != 0) {
            handleText = String.format(this.handleTv.getResources().getString(R.string.handle_string), userHandle);
        } else {
            handleText = null;
        }
        if ((3 & j) != 0) {
            if (!hasHandle) {
                // Without a handle the text becomes an empty string. Example: a model with rank 3
                // and no image or handle gives local flags 1|16|4, the placeholder as the image,
                // an empty handle and rank_suffix formatted with 3.
                handleText = "";
            }
        } else {
            handleText = null;
        }
        if ((3 & j) != 0) {
            // nameTv receives the model's formatted balance; all four views are written in one
            // pass whenever bit 1 or bit 2 was set.
            TextViewBindingAdapter.setText(this.nameTv, formattedBalance);
            TextViewBindingAdapter.setText(this.rankTv, rankTvandroidStringRankSuffixRank);
            ViewExtensionsKt.loadImage(this.avatarImg, userImage, (Drawable) null, (Integer) null);
            TextViewBindingAdapter.setText(this.handleTv, handleText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
