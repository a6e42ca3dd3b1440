/*
 * Shows a formatted timer string in one label and keeps the other timer views as plain handles.
 * setTimerText stores the text and marks bit 0x1, and invalidateAll marks bit 0x2. When
 * executeBindings runs, it reads the stored text and writes the formatted label if either bit was
 * set. The setter and executeBindings touch mDirtyFlags only under the object's lock, while
 * timerText is read outside the lock as a single snapshot.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class TimerBindingImpl extends TimerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the back image and the auto label are listed by id; slot 1, cast to timerHeadTv,
        // has no entry here.
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.recording_auto_tv, 3);
    }

    private long mDirtyFlags = -1L;
    public TimerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 2 goes first, and the heading label from
        // slot 1 comes last.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (TextViewFonted) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (TextViewFonted) bindings[1]
        );
        // initialize components
        this.rootLayout.setTag(null);
        this.timerHeadTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // dirty bits: 0x1 = timer text changed, 0x2 = full rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs: a full rebind redoes the label anyway, so a pending 0x1
            // need not survive.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setTimerText(String timerText) {
        this.timerText = timerText;
        synchronized(this) {
            // OR keeps a pending 0x2 intact. For example, right after construction the flags are
            // 0x2, and setting the text makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the format and the setText below see the same value even if
        // setTimerText runs meanwhile.
        java.lang.String timerText = this.timerText;
			java.lang.String timerHeadTvAndroidStringStringString = null;
			android.content.res.Resources timerHeadTvResources = null;
			android.content.res.Resources timerHeadTvAndroidStringStringStringResources = null;
			java.lang.String timerHeadTvAndroidStringStringStringResourcesAndroidStringStringString = null;

        // The mask 0x3 covers both bits, so a text change and a full rebind take the same path.
        // With flags at 0, the label stays untouched.
        if ((dirtyFlags & 0x3L) != 0) {
					timerHeadTvResources = this.timerHeadTv.getResources();
					timerHeadTvAndroidStringStringStringResources = timerHeadTvResources;
					// The resource string acts as a format. If it were "Time %s" and timerText
					// were "0:42", the label would read "Time 0:42". String.format uses the
					// default locale, and a null timerText in a %s slot prints as null.
					timerHeadTvAndroidStringStringStringResourcesAndroidStringStringString = timerHeadTvAndroidStringStringStringResources.getString(R.string.timer_head_tv);
            timerHeadTvAndroidStringStringString = java.lang.String.format(timerHeadTvAndroidStringStringStringResourcesAndroidStringStringString, timerText);
        }
        // Tested with the same mask, so the label is written exactly when it was formatted.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerHeadTv, timerHeadTvAndroidStringStringString);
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
        return false;
    }

}
