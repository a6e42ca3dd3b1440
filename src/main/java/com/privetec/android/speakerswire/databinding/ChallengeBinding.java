/*
 * Concrete binding for the challenge layout. mapBindings locates the views, six of them are passed
 * to ChallengeBaseBinding, and the root and title text are kept privately. setModel records the
 * model, sets dirty bit 0x1 and schedules a rebind. executeBindings then snapshots and clears the
 * dirty bits under the lock and writes the model's calling message into the title. Every read and
 * write of the dirty-flag word after initialization happens inside synchronized(this).
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.games.common.models.GameRingerModel;

public class ChallengeBinding extends ChallengeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Values are slots in the array that mapBindings fills. Slots 0 and 1 have no id entry
        // here because they are the root layout and the title text, which are read from the array
        // directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upper_guideline, 2);
        sViewsWithIds.put(R.id.game_logo, 3);
        sViewsWithIds.put(R.id.vertical_guideline, 4);
        sViewsWithIds.put(R.id.lower_guideline, 5);
        sViewsWithIds.put(R.id.decline_ib, 6);
        sViewsWithIds.put(R.id.accept_ib, 7);
    }

    private final ConstraintLayout rootLayout;
    private final TextView titleText;

    // dirty bits: 0x1 model changed, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ChallengeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the array size: slots 0 and 1 plus the six mapped ids at slots 2 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChallengeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (ImageButton) bindings[6]
                , (ImageView) bindings[3]
                , (Guideline) bindings[5]
                , (Guideline) bindings[2]
                , (Guideline) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and schedules the first pass, so the title is written on the first
        // executeBindings even if setModel has not run by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set here. The model bit stays clear until setModel runs,
            // but executeBindings tests both bits through mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(GameRingerModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelCallingMessage = 0;
        GameRingerModel model = this.model;

        // Worked trace: after construction the flags are 0x2, and setModel makes them 0x3. Either
        // value passes this mask, so one pass covers both events, while a later pass with nothing
        // new sees 0 and skips.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.callingMessage
                modelCallingMessage = model.getCallingMessage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setText(modelCallingMessage);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
