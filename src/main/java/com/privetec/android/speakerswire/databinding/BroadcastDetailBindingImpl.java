/*
 * Builds the broadcast detail binding from an inflated view tree and turns the bound detail into
 * three view values: the host handle text, the profile image and a timer shown in seconds. A long
 * of dirty bits records what must be redrawn: 0x1 the error include, 0x2 the toolbar include, 0x4
 * the detail variable, 0x8 invalidate-all. setBroadcastDetail and invalidateAll set bits and
 * request a rebind. executeBindings later takes and clears the bits, updates its own views if the
 * detail or all changed, then runs the two includes.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ui.PlayerView;
import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail;
import com.privetec.android.speakerswire.ui.broadcasts.BroadcastProcessingView;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;
import com.privetec.android.speakerswire.views.TextViewFonted;
import com.makeramen.roundedimageview.RoundedImageView;

public class BroadcastDetailBindingImpl extends BroadcastDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 10 slots. The two includes are children of the view in slot 1
        // (detailLayout) and are stored in slots 5 and 6 with their layout resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"swooperstar_error_lay", "toolbar_lay"},
            new int[] {5, 6},
            new int[] {R.layout.swooperstar_error_lay, R.layout.toolbar_lay});
        // Views that have only an id and no expression are found by id and stored in slots 7 to 9.
        // Slots 0 to 4 are found through the tags the layout carries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.processing_screen_lay, 7);
        sViewsWithIds.put(R.id.video_view, 8);
        sViewsWithIds.put(R.id.video_detail_lyt, 9);
    }
    // views
    private final RelativeLayout rootLayout;

    /**
     * mapBindings walks the root and fills the 10-slot array that the private constructor casts
     * into typed fields.
     */
    public BroadcastDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BroadcastDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2 because the error include and the toolbar include are
        // observed as field ids 0 and 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextBinding) bindings[5]
            , (TextViewFonted) bindings[3]
            , (BroadcastProcessingView) bindings[7]
            , (BackHeaderBinding) bindings[6]
            , (RoundedImageView) bindings[2]
            , (Group) bindings[9]
            , (TextViewFonted) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (PlayerView) bindings[8]
            );
        // Clearing the lookup tags that mapBindings used frees each view's tag once the view has
        // been found.
        this.handleTv.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileImage.setTag(null);
        this.timerTv.setTag(null);
        this.detailLayout.setTag(null);
        setRootTag(root);
        // Invalidating all from the constructor makes the first binding pass compute every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed: 0x8 falls inside the 0xc test in
                // executeBindings, so the next pass recomputes the handle, image and timer even if
                // no detail was set.
                dirtyFlags = 0x8L;
        }
        // The includes are invalidated too, so that their own values are recomputed on the next
        // pass.
        errorLayout.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in either include counts, so the includes are checked
        // after the local flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setBroadcastDetail(SwooperstarBroadcastDetail broadcastDetail) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the newest detail.
        this.broadcastDetail = broadcastDetail;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Observers of this binding are notified under property id 2 before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to both includes so that they observe under the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the error include and 1 is the toolbar. Any other id returns false,
        // meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((TextBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((BackHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(TextBinding ErrorLayout, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == BR._all) {
            // Only a whole-binding change of the error include sets its bit; finer changes are
            // left to the include itself.
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(BackHeaderBinding Toolbar, int fieldId) {
        // The toolbar is treated the same way, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set during this pass stay for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String handleText = null;
        java.lang.String profileImageUrl = null;
        java.lang.String timerText = null;
        com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail broadcastDetail = this.broadcastDetail;
        java.lang.Long broadcastDetailGetDuration = null;
        long millisToSecond = 0;
        com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcasterModel broadcastDetailGetHost = null;
        java.lang.String broadcastDetailGetHostGetImage = null;
        java.lang.String broadcastDetailGetHostGetHandle = null;
        boolean broadcastDetailGetHostGetImageNotNull = false;

        // 0xc is 0x4 or 0x8: the values are recomputed only when the detail changed or after
        // invalidateAll. A change to an include alone (0x1 or 0x2) skips straight to the includes.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null detail, the host and duration stay null. The handle is then formatted
            // from null, and the timer shows 0 because safeUnbox of a null Long yields 0.
            if (broadcastDetail != null) {
                // read broadcastDetail.getBroadcaster()
                broadcastDetailGetHost = broadcastDetail.getBroadcaster();
                // read broadcastDetail.getDuration()
                broadcastDetailGetDuration = broadcastDetail.getDuration();
            }


            // With no host, both the image URL and the handle stay null, which leads to the
            // placeholder branch below.
            if (broadcastDetailGetHost != null) {
                // read broadcastDetail.getBroadcaster().getImage()
                broadcastDetailGetHostGetImage = broadcastDetailGetHost.getProfilePhotoUrl();
                // read broadcastDetail.getBroadcaster().getHandle()
                broadcastDetailGetHostGetHandle = broadcastDetailGetHost.getHandle();
            }
            // read safeUnbox(broadcastDetail.getDuration()), milliseconds to seconds
            millisToSecond = ViewDataBinding.safeUnbox(broadcastDetailGetDuration) / 1000L;
            // read broadcastDetail.host.image != null
            broadcastDetailGetHostGetImageNotNull = (broadcastDetailGetHostGetImage) != (null);
            // The result of the null check on the image is recorded in the local copy of the
            // flags: 0x20 when there is an image URL, 0x10 when there is none.
            if((dirtyFlags & 0xcL) != 0) {
                if(broadcastDetailGetHostGetImageNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }



                // read @string/handle_string
                handleText = String.format(handleTv.getResources().getString(R.string.handle_string), broadcastDetailGetHostGetHandle);
                // host image, or the placeholder drawable when there is none
                profileImageUrl = ((broadcastDetailGetHostGetImageNotNull) ? (broadcastDetailGetHostGetImage) : ("@drawable/placeholder_profile"));
                // read @string/timer_head_tv
                timerText = String.format(timerTv.getResources().getString(R.string.timer_head_tv), millisToSecond);
        }
        // The views are written under the same 0xc condition, so a change to an include alone
        // leaves the handle, image and timer as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handleTv, handleText);
            // loadImage gets either the host's photo URL or the placeholder string, with the last
            // two arguments passed as null.
            ViewExtensionsKt.loadImage(this.profileImage, profileImageUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerTv, timerText);
        }
        // Each include runs its own pending bindings after this layout's views are updated.
        executeBindingsOn(errorLayout);
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
