/*
 * Binds a contest card layout, writing the title and subtitle strings into their text views and
 * leaving the other views untouched. Each setter stores its value, sets its own bit in dirtyFlags
 * under the lock, notifies property listeners and requests a rebind. executeBindings then takes
 * and clears the flags inside one synchronized block. It updates only the views whose own bit, or
 * the invalidate-all bit, is set.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.RoundedTextView;

public class ContestBinding2 extends ContestBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts fully set, and the constructor's invalidateAll then replaces it with 4.
     */
    private long dirtyFlags = -1L;

    static {
        // These six views are located by id. Indices 0 to 2 (card, title and subtitle) are absent
        // here, so mapBindings finds those through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contest_imageview, 3);
        sViewsWithIds.put(R.id.contest_status, 4);
        sViewsWithIds.put(R.id.cashCurrencyRewardText, 5);
        sViewsWithIds.put(R.id.reward_text, 6);
        sViewsWithIds.put(R.id.play_icon_imageview, 7);
        sViewsWithIds.put(R.id.playTextView, 8);
    }

    public ContestBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private ContestBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (CardView) bindings[0]
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (RoundedTextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[6]);
        // Clears the tags that were used to locate these three views once they have been mapped.
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in; bit 2 alone makes the next
            // executeBindings write both the title and the subtitle.
            dirtyFlags = 4;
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
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        // bit 0: subtitle, bit 1: title, bit 2: invalidate all
        long dirtySubAndStudy = dirtyFlags & 0x5L;
        // Example: after setTitle alone the flags are 2, so 2 & 6 = 2 writes the title while 2 & 5
        // = 0 skips the subtitle. After invalidateAll the flags are 4, and both masks match.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (dirtySubAndStudy != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
}
