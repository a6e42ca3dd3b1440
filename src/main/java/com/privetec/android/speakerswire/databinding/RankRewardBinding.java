/*
 * Binds a rank-and-reward row whose root is a ConstraintLayout. rank_tv fills slot 1 and reward_tv
 * slot 2 of a three-slot mapped array, and both reach RankTextBindingBase as rankText and
 * rewardText. The root stays in a private field. The dirty flag only tells whether a rebind has
 * been requested, since executeBindings writes nothing.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class RankRewardBinding extends RankTextBindingBase {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.rank_tv, 1);
    viewsWithIds.put(R.id.reward_tv, 2);
  }

  private long dirtyFlags;

  private final ConstraintLayout root;

  public RankRewardBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root and the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private RankRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
    this.dirtyFlags = -1L;
    this.root = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag now that mapping is done; setRootTag then records this binding
    // on the same view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending until executeBindings resets it.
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
      dirtyFlags = this.dirtyFlags;
      // The read and the reset happen in one locked step, so a concurrent invalidateAll is either
      // seen now or leaves the flag set for the next pass.
      this.dirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
