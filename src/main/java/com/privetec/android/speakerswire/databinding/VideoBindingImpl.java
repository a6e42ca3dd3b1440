/*
 * Binds a video layout and fills its handle label from the current session rather than from a
 * binding variable. Six slots are mapped, and the private constructor spreads them over the base
 * fields. It then clears the tags on the label and the root and schedules a full pass.
 * executeBindings asks SessionManager for the user handle and formats it into the label. Nothing
 * observes the session, so the label changes only when invalidateAll schedules another pass.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class VideoBindingImpl extends VideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four children are found by id into slots 2 to 5; slot 1, the handle label, has no id
        // entry here, and slot 0 is the root.
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.submit_tv, 3);
        sViewsWithIds.put(R.id.video_dur_tv, 4);
        sViewsWithIds.put(R.id.play_iv, 5);
    }

    private long mDirtyFlags = -1L;
    public VideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the handle label and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the handle label (slot 1) comes first and the
        // PlayerView (slot 2) last.
        super(bindingComponent, root, 0
                , (TextViewFonted) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (TextViewFonted) bindings[3]
                , (TextViewFonted) bindings[4]
                , (PlayerView) bindings[2]
        );
        // initialize components
        this.handleTv.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit covers all work because the handle is re-read on every full pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
			java.lang.String handleTvAndroidStringStringUserHandle = null;
			java.lang.String userHandlePrivetecAndroidSpeakerswireConfigSessionManagerGetInstanceGetUserHandle = null;
			com.privetec.android.speakerswire.config.SessionManager sessionManagerPrivetecAndroidSpeakerswireConfigSessionManagerGetInstance = null;

        // Runs only on a full rebind. The SessionManager instance is asked afresh each time, so a
        // changed handle shows up after the next invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
					// the current user's handle, formatted into the handle label
					sessionManagerPrivetecAndroidSpeakerswireConfigSessionManagerGetInstance = com.privetec.android.speakerswire.config.SessionManager.getInstance();
					userHandlePrivetecAndroidSpeakerswireConfigSessionManagerGetInstanceGetUserHandle = sessionManagerPrivetecAndroidSpeakerswireConfigSessionManagerGetInstance.getUserHandle();

					handleTvAndroidStringStringUserHandle = handleTv.getResources().getString(R.string.handle_string);
            // The resource acts as the format. If it were "@%s" and the handle were "speaker1",
            // the label would read "@speaker1". A null handle in a %s slot prints as null.
            handleTvAndroidStringStringUserHandle = java.lang.String.format(handleTvAndroidStringStringUserHandle, userHandlePrivetecAndroidSpeakerswireConfigSessionManagerGetInstanceGetUserHandle);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Same mask as above, so the label is only written in the pass that formatted it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handleTv, handleTvAndroidStringStringUserHandle);
        }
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
        // False because no local fields are observed; session changes never trigger a rebind by
        // themselves.
        return false;
    }

}
