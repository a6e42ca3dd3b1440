/*
 * Builds a contest card binding from an inflated view tree. The static id table assigns nine view
 * ids to array slots 1 to 9. mapBindings fills a ten-slot array with the root CardView at slot 0,
 * and the private constructor casts each slot into a typed field of ContestCardBinding. The
 * dirty-flag methods only track whether a rebind is pending, since no values are written into the
 * views.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class ContestCardBindingImpl extends ContestCardBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Each id's number is its slot in the mapped array; changing a number without changing the
    // matching cast in the private constructor would hand a different view to that field.
    viewsWithIds.put(R.id.contest_imageview, 1);
    viewsWithIds.put(R.id.contest_title, 2);
    viewsWithIds.put(R.id.status, 3);
    viewsWithIds.put(R.id.hint, 4);
    viewsWithIds.put(R.id.hint_click, 5);
    viewsWithIds.put(R.id.contest_time, 6);
    viewsWithIds.put(R.id.reward_tv, 7);
    viewsWithIds.put(R.id.progress_bar, 8);
    viewsWithIds.put(R.id.contest_count_down_timer_tv, 9);
  }

  private long dirtyFlags;

  public ContestCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 is the array size: one slot for the root and one for each of the nine ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }

  private ContestCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0], (android.widget.TextView) bindings[9], (com.makeramen.roundedimageview.RoundedImageView) bindings[1], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4], (android.view.View) bindings[5], (android.widget.ProgressBar) bindings[8], (android.widget.TextView) bindings[7], (com.privetec.android.speakerswire.views.RoundedTextView) bindings[3]);
    this.dirtyFlags = -1L;
    // The card was found through its layout tag; clearing the tag leaves it free once mapping is
    // done.
    cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending, so this call makes hasPendingBindings true until
      // executeBindings runs.
      dirtyFlags = 1;
    }
    requestRebind();
  }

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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flag is read and reset in one locked step, so an invalidateAll that arrives afterwards
      // sets it again and is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed up is 0), so there is never a field
    // change to handle.
    return false;
  }
}
