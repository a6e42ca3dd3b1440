/*
 * Binds a layout whose root is a LinearLayout and carries no data. The constructor maps a one-slot
 * view array, keeps the root, records this binding on it and queues a first rebind. The dirty flag
 * then goes from 1 to 0 when executeBindings runs, and that flag is all hasPendingBindings
 * reports.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearContainerBinding extends LinearBindingBase {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	/**
	 * With no id table, mapBindings places only the root, at slot 0.
	 */
	private static final SparseIntArray viewsWithIds = null;

	private long dirtyFlags;

	private final LinearLayout root;

	public LinearContainerBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
	}

	private LinearContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		this.dirtyFlags = -1L;
		// Slot 0 holds the root; if the layout root is not a LinearLayout, this cast throws
		// ClassCastException.
		this.root = (LinearLayout) bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		// This runs last, so the first rebind is requested only after the root field and tag are
		// set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
