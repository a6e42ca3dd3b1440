/*
 * Holds the claim-type layout's list, root constraint layout and top divider as final public
 * fields. The constructor passes the root and local field count to ViewDataBinding, then stores
 * views that the subclass has already looked up and cast.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ClaimTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView claimTypeRv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View topDivider;

  /**
   * The argument order must match the casts in the subclass constructor, which passes slots 2, 0
   * and 1.
   */
  protected ClaimTypeLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView claimTypeRv, ConstraintLayout constraintLayout,
      View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimTypeRv = claimTypeRv;
    this.constraintLayout = constraintLayout;
    this.topDivider = topDivider;
  }
}
