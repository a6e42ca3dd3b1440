/*
 * Concrete binding for the reminder tag layout. A three-slot array is mapped from the root, slot 0
 * becomes a private root field and slots 1 and 2 become the two tag views. The dirty-flag methods
 * run a rebind cycle with no variables to push.
 */
package com.privetec.android.speakerswire.databinding;

import com.privetec.android.speakerswire.R;

public class ReminderTagBindingImpl extends ReminderTagBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Ids for both tag views; the root needs no entry because it takes slot 0.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.reminder_tag_added_tv, 1);
        viewsWithIds.put(R.id.reminder_tag_removed_tv, 2);
    }

    private long dirtyFlags = -1;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ReminderTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ReminderTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.privetec.android.speakerswire.views.RoundedTextView) bindings[1], (com.privetec.android.speakerswire.views.RoundedTextView) bindings[2]);

        // root layout
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the two tag views are located by id, not by tag.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();

    }

    /**
     * Returns true until executeBindings has cleared the flags, whether they were set by the
     * constructor or by a later invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
    }
}
