/*
 * Builds a package item binding by mapping five view ids to slots 1 to 5 and the root CardView to
 * slot 0 of a six-slot array. It then casts those slots into the PackageItemBinding fields. The
 * remaining methods only manage the dirty flag, since no model values are bound.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class PackageItemBindingImpl extends PackageItemBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Each number is the view's slot in the mapped array and must match the index cast in the
    // private constructor.
    viewsWithIds.put(R.id.package_image, 1);
    viewsWithIds.put(R.id.package_output_tv, 2);
    viewsWithIds.put(R.id.disabled_package_output_tv, 3);
    viewsWithIds.put(R.id.package_input_tv, 4);
    viewsWithIds.put(R.id.disabled_package_input_tv, 5);
  }

  private long dirtyFlags;

  public PackageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 slots: the root plus the five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private PackageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers; a slot that holds a view of another type would make
    // construction fail with ClassCastException.
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]);
    this.dirtyFlags = -1L;
    cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flag is set to 1 rather than -1; any nonzero value makes hasPendingBindings true.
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
      this.dirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
