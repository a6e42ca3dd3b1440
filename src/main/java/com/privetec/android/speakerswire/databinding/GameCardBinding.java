/*
 * Maps a game card layout's fourteen views into GameCardBase with no bound expressions. The public
 * constructor asks mapBindings for a fourteen-slot array built from the id table. The private
 * constructor casts each slot into the base in its parameter order, clears the root's tag and
 * calls invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings
 * takes and clears that bit under the lock, so hasPendingBindings turns false after the first
 * pass.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class GameCardBinding extends GameCardBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.game_image, 1);
        GameCardBinding.sViewsWithIds.put(R.id.back_btn, 2);
        GameCardBinding.sViewsWithIds.put(R.id.game_name, 3);
        GameCardBinding.sViewsWithIds.put(R.id.upper_line, 4);
        GameCardBinding.sViewsWithIds.put(R.id.game_timer, 5);
        GameCardBinding.sViewsWithIds.put(R.id.game_timer_countdown, 6);
        GameCardBinding.sViewsWithIds.put(R.id.lower_line, 7);
        GameCardBinding.sViewsWithIds.put(R.id.game_reminder, 8);
        GameCardBinding.sViewsWithIds.put(R.id.reminder_switch, 9);
        GameCardBinding.sViewsWithIds.put(R.id.watch_demo_btn, 10);
        GameCardBinding.sViewsWithIds.put(R.id.background_view, 11);
        GameCardBinding.sViewsWithIds.put(R.id.data_loading_pb, 12);
        GameCardBinding.sViewsWithIds.put(R.id.contest_loaded_grp, 13);
    }

    public GameCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 14 slots, 0 to 13, which is one more than the highest id index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, GameCardBinding.sIncludes, GameCardBinding.sViewsWithIds));
    }

    private GameCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The argument order differs from the slot order. For example, backBtn comes first from
        // slot 2, while gameImage from slot 1 comes sixth, so any change to the base constructor
        // must be matched here.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (View) bindings[11], (Group) bindings[13], (ConstraintLayout) bindings[0], (ProgressBar) bindings[12], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[7], (SwitchCompat) bindings[9], (View) bindings[4], (AppCompatButton) bindings[10]);
        // All bits are set while fields are assigned. invalidateAll below replaces this with 0x1.
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // No local fields exist, so every notification is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Nothing is bound, so clearing the mask completes the pass.
            this.mDirtyFlags = 0L;
        }
    }
}
