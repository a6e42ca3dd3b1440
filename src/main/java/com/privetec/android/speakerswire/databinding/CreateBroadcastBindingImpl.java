/*
 * Builds the create-broadcast binding from an inflated tree and coordinates four included
 * bindings: a bottom slider, a recorded-video layout, a toolbar and a top tutorial layout. This
 * layout has no expressions of its own, so its dirty bits only track the includes: 0x1 to 0x8 for
 * the four includes and 0x10 for invalidate-all. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to all four includes. executeBindings clears the flags and runs
 * the includes in a fixed order.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.TextViewFonted;
import com.otaliastudios.cameraview.CameraView;

public class CreateBroadcastBindingImpl extends CreateBroadcastBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots. The four includes are children of the root in slot 0 and are stored
        // in slots 1 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"swooperstar_create_bottom_slider_lay", "swooperstar_create_recorded_lay", "toolbar_lay", "swooperstar_create_top_tut_lay"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.swooperstar_create_bottom_slider_lay, R.layout.swooperstar_create_recorded_lay, R.layout.toolbar_lay, R.layout.swooperstar_create_top_tut_lay});
        // Views that have only an id are found by id and stored in slots 5 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera, 5);
        sViewsWithIds.put(R.id.recording_lay, 6);
        sViewsWithIds.put(R.id.circular_progress_bar_broadcast_started, 7);
        sViewsWithIds.put(R.id.circular_progress_bar, 8);
        sViewsWithIds.put(R.id.count_down_tv, 9);
        sViewsWithIds.put(R.id.camera_switch_cb, 10);
        sViewsWithIds.put(R.id.recording_auto_stop_tv, 11);
        sViewsWithIds.put(R.id.script_container, 12);
    }

    public CreateBroadcastBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 13-slot array that the private constructor casts into the typed
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CreateBroadcastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 4, one per include. Field ids follow onFieldChange: bottom
        // slider 0, recorded 1, toolbar 2, top tutorial 3. This differs from the slot order, where
        // the toolbar is slot 3 and the top tutorial is slot 4.
        super(bindingComponent, root, 4
            , (CameraView) bindings[5]
            , (CheckBox) bindings[10]
            , (ProgressBar) bindings[8]
            , (ProgressBar) bindings[7]
            , (TextViewFonted) bindings[9]
            , (TextViewFonted) bindings[11]
            , (ConstraintLayout) bindings[6]
            , (FrameLayout) bindings[12]
            , (SelectOptionBinding) bindings[1]
            , (VideoBinding) bindings[2]
            , (TimerBinding) bindings[4]
            , (BackHeaderBinding) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // The root is the only view located by tag here, so it is the only tag cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initial invalidateAll makes the first pass run every include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, placed just above the four include bits.
                dirtyFlags = 0x10L;
        }
        bottomSliderLay.invalidateAll();
        recordedLay.invalidateAll();
        toolbar.invalidateAll();
        topTutLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any pending work in this binding or in any of the four includes counts; the checks stop
        // at the first true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSliderLay.hasPendingBindings()) {
            return true;
        }
        if (recordedLay.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (topTutLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each include follows the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        bottomSliderLay.setLifecycleOwner(lifecycleOwner);
        recordedLay.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        topTutLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids 0 to 3 match the field order passed to the super constructor; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSliderLay((SelectOptionBinding) object, fieldId);
            case 1 :
                return onChangeRecordedLay((VideoBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((BackHeaderBinding) object, fieldId);
            case 3 :
                return onChangeTopTutLay((TimerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSliderLay(SelectOptionBinding BottomSliderLay, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordedLay(VideoBinding RecordedLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(BackHeaderBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopTutLay(TimerBinding TopTutLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, as in the other bindings; since this
        // layout binds no values of its own, the pass only runs the includes.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The includes run in the order bottom slider, recorded layout, toolbar, then top
        // tutorial.
        executeBindingsOn(bottomSliderLay);
        executeBindingsOn(recordedLay);
        executeBindingsOn(toolbar);
        executeBindingsOn(topTutLay);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
