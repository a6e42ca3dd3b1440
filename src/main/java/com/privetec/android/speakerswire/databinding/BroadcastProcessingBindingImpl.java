/*
 * Renders a SwooperstarBroadcastDetail into the broadcast processing views. setBroadcastDetail
 * stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * When bindings run, executeBindings takes and clears the flags under the lock. If either bit is
 * set, it reads the video number, selection, broadcaster and duration from the detail, formats
 * them with string resources, and pushes the texts, check visibility and profile image into the
 * views. Views without expressions are only held for callers.
 */
package com.privetec.android.speakerswire.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.exoplayer2.ui.PlayerView;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcastDetail;
import com.privetec.android.speakerswire.swooperstar.models.SwooperstarBroadcasterModel;
import com.privetec.android.speakerswire.ui.broadcasts.BroadcastProcessingView;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;
import com.privetec.android.speakerswire.view.VisibilityUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class BroadcastProcessingBindingImpl extends BroadcastProcessingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids cover only slots 6 to 9; slots 0 to 5 hold the root and the five views that receive
        // values, whose tags the constructor clears.
        sViewsWithIds.put(R.id.processing_screen_lay, 6);
        sViewsWithIds.put(R.id.const_lyt, 7);
        sViewsWithIds.put(R.id.video_view, 8);
        sViewsWithIds.put(R.id.tap_to_select_tv, 9);
    }
    /**
     * Bit 0x1 means the broadcast detail changed and bit 0x2 means a full rebind; -1 marks
     * everything pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public BroadcastProcessingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BroadcastProcessingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[2]
            , (BroadcastProcessingView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[9]
            , (RoundedImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (PlayerView) bindings[8]
            );
        this.handleTv.setTag(null);
        // The root is kept privately since the parent binding declares no field for it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkIv.setTag(null);
        this.profileIv.setTag(null);
        this.timerTv.setTag(null);
        this.videoNoTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public void setBroadcastDetail(@Nullable SwooperstarBroadcastDetail BroadcastDetail) {
        this.mBroadcastDetail = BroadcastDetail;
        synchronized(this) {
            // OR-ing keeps any pending full-rebind bit 0x2 while adding the detail bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding with property id 2 before scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String broadcastDetailBroadcasterModelHandle = null;
        java.lang.String broadcastDetailBroadcasterModelImage = null;
        java.lang.String handleTvAndroidStringHandleStringBroadcastDetailBroadcasterModelHandle = null;
        boolean broadcastDetailBroadcasterModelImageNotNull = false;
        boolean broadcastDetailVideoSelected = false;
        SwooperstarBroadcasterModel broadcastDetailBroadcasterModel = null;
        // Reads the field once into a local, so the whole pass uses one detail reference even if
        // setBroadcastDetail runs meanwhile.
        SwooperstarBroadcastDetail broadcastDetail = mBroadcastDetail;
        int broadcastDetailVideoNumber = 0;
        java.lang.Long broadcastDetailCreatedAtToLong = null;
        long broadcastDetailCreatedAtToLongValueLong = 0;
        java.lang.String timerTvAndroidStringTimerHeadTvBroadcastDetailCreatedAtToLongValueLong = null;
        java.lang.String profileIvImage = null;
        java.lang.String videoNoTvAndroidStringVideoNoBroadcastDetailVideoNumber = null;

        // Mask 0x3 covers both the detail bit and the full-rebind bit, so either one recomputes
        // every value below.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null detail the defaults stay: video number 0, not selected, no
                // broadcaster and no duration, and the texts are formatted from those values.
                if (broadcastDetail != null) {
                    broadcastDetailVideoNumber = broadcastDetail.getVideoNumber();
                    broadcastDetailVideoSelected = broadcastDetail.isSelected();
                    broadcastDetailBroadcasterModel = broadcastDetail.getBroadcaster();
                    broadcastDetailCreatedAtToLong = broadcastDetail.getDuration();
                }

                videoNoTvAndroidStringVideoNoBroadcastDetailVideoNumber = java.lang.String.format(videoNoTv.getResources().getString(R.string.video_no), broadcastDetailVideoNumber);
                // safeUnbox turns a null duration into 0 rather than throwing.
                broadcastDetailCreatedAtToLongValueLong = ViewDataBinding.safeUnbox(broadcastDetailCreatedAtToLong);
                broadcastDetailBroadcasterModelImage = broadcastDetailBroadcasterModel != null ? broadcastDetailBroadcasterModel.getProfilePhotoUrl() : null;
                broadcastDetailBroadcasterModelHandle = broadcastDetailBroadcasterModel != null ? broadcastDetailBroadcasterModel.getHandle() : null;

                // Integer division by 1000 truncates; for example 125999 becomes 125, and anything
                // under 1000 becomes 0.
                broadcastDetailCreatedAtToLongValueLong = broadcastDetailCreatedAtToLongValueLong / 1000L;
                broadcastDetailBroadcasterModelImageNotNull = broadcastDetailBroadcasterModelImage != null;
                handleTvAndroidStringHandleStringBroadcastDetailBroadcasterModelHandle = java.lang.String.format(handleTv.getResources().getString(R.string.handle_string), broadcastDetailBroadcasterModelHandle);
            // Records in the local flag copy which branch of the profile image choice applies: 0x8
            // when the broadcaster has an image, 0x4 otherwise.
            if((dirtyFlags& 0x3L) != 0) {
                if(broadcastDetailBroadcasterModelImageNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // The timer text receives the truncated value computed above, not the raw
                // duration.
                timerTvAndroidStringTimerHeadTvBroadcastDetailCreatedAtToLongValueLong = java.lang.String.format(timerTv.getResources().getString(R.string.timer_head_tv), broadcastDetailCreatedAtToLongValueLong);
                // falls back to the placeholder when the broadcaster has no image
                profileIvImage = broadcastDetailBroadcasterModelImageNotNull ? broadcastDetailBroadcasterModelImage : "@drawable/placeholder_profile";
        }
        // Views are written only when the same mask matched, so a pass with neither bit set leaves
        // every view untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.handleTv, handleTvAndroidStringHandleStringBroadcastDetailBroadcasterModelHandle);
            this.checkIv.setVisibility(VisibilityUtil.toVisibility(broadcastDetailVideoSelected));
            // Null placeholder and error drawables are passed, so loadImage gets only the URL or
            // the placeholder string chosen above.
            ViewExtensionsKt.loadImage(this.profileIv, profileIvImage, (Drawable)null, (java.lang.Integer)null);
            TextViewBindingAdapter.setText(this.timerTv, timerTvAndroidStringTimerHeadTvBroadcastDetailCreatedAtToLongValueLong);
            TextViewBindingAdapter.setText(this.videoNoTv, videoNoTvAndroidStringVideoNoBroadcastDetailVideoNumber);
        }
    }
}
