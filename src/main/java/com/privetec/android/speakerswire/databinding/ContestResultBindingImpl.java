/*
 * Creates a contest result binding from an inflated layout by mapping seven view ids to slots 1 to
 * 7 and the root CardView to slot 0. It then casts each slot into a field of ContestResultBinding.
 * After that it only keeps a dirty flag: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class ContestResultBindingImpl extends ContestResultBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.contest_imageview, 1);
		viewsWithIds.put(R.id.contest_title, 2);
		viewsWithIds.put(R.id.hint, 3);
		viewsWithIds.put(R.id.hint_click, 4);
		viewsWithIds.put(R.id.contest_time, 5);
		viewsWithIds.put(R.id.iv_result_icon, 6);
		viewsWithIds.put(R.id.result_text, 7);
	}

	private long dirtyFlags;

	public ContestResultBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 8 slots: the root plus the seven ids in the static table.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
	}

	private ContestResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.view.View) bindings[4], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[7]);
		this.dirtyFlags = -1L;
		// The card was found through its layout tag; clearing the tag leaves it free once mapping
		// is done.
		cardView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Setting the flag before requestRebind means a rebind that runs right away already
			// sees the pending state.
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
			// Resetting the flag to 0 makes hasPendingBindings return false until the next
			// invalidateAll.
			this.dirtyFlags = 0;
		}
		// batch finished
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
