/*
 * Binds a footer whose title and subtitle show capitalized resource strings, and whose subtitle is
 * visible only when the bound ProfileInfo belongs to the session's current user. Two dirty bits
 * drive it: setViewModel sets 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears
 * the bits under the lock. It then sets the texts only for 0x2 and recomputes visibility when
 * either bit is set.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.config.SessionManager;
import com.privetec.android.speakerswire.util.TextFormatter;
import com.privetec.android.speakerswire.view.VisibilityUtil;
import com.privetec.android.speakerswire.viewmodel.ProfileInfo;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class ProfileFooterBinding extends RewardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes
             = null;
    /**
     * Null because each of the three views carries a binding tag that mapBindings resolves to its
     * slot; the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds
            = null;

    private long mDirtyFlags = -1L;

    public ProfileFooterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextViewFonted) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextViewFonted) bindings[1]
            );
        this.titleText.setTag(null);
        this.rewardContainer.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x2 is set here. A full rebind therefore runs the text step and, through the
            // 0x3 mask, the visibility step, without marking the view model as changed.
            mDirtyFlags = 0x2L;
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

    /**
     * Sets the variable value for viewModel to the given value.
     */
    @Override
    public void setViewModel(@Nullable ProfileInfo viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Ors in bit 0x1 so that a pending 0x2 from invalidateAll is kept and both steps run
            // together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isCurrentUser = false;
        ProfileInfo viewModel = this.mViewModel;
        // The 0x3 mask makes visibility follow both a new view model and a full rebind. Right
        // after construction the flags are 0x2, so 0x2 & 0x3 is nonzero and visibility is set.
        // After only setViewModel the flags are 0x1, so the texts are skipped but visibility is
        // recomputed.
        long viewModelDirtyFlags = dirtyFlags & 0x3L;

        if (viewModelDirtyFlags != 0) {
            SessionManager sessionManager = SessionManager.getInstance();
            // A null view model falls back to user id 0, which is still passed to isCurrentUser.
            // If the session manager is null, isCurrentUser stays false.
            long viewModelUserId = viewModel != null ? viewModel.getUserId() : 0L;
            if (sessionManager != null) {
                isCurrentUser = sessionManager.isCurrentUser(viewModelUserId);
            }
        }
        // The texts depend on no variable, so they are set only on a full rebind; each is read
        // from resources and capitalized first.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.titleText,
                    TextFormatter.capitalize(this.titleText.getResources().getString(R.string.cancel)));
            TextViewBindingAdapter.setText(this.subtitleText,
                    TextFormatter.capitalize(this.subtitleText.getResources().getString(R.string.edit_profile)));
        }
        if (viewModelDirtyFlags != 0) {
            this.subtitleText.setVisibility(VisibilityUtil.toVisibility(isCurrentUser));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
