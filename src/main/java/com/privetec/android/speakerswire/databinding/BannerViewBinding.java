/*
 * Binds an inflated banner layout: the root CardView goes to slot 0 of the mapped view array, and
 * the view with id banner_view goes to slot 1, which is passed up as a BannerView. No values are
 * written into the views, so the dirty flag only records that a rebind is pending until
 * executeBindings clears it.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class BannerViewBinding extends BannerBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		// The number is the view's slot in the array from mapBindings, and the size of 2 passed
		// below covers this slot and the root.
		viewsWithIds.put(R.id.banner_view, 1);
	}

	private long dirtyFlags;

	private final CardView cardView;

	public BannerViewBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
	}

	private BannerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (com.privetec.android.speakerswire.games.livegames.landing.view.BannerView) bindings[1]);
		// Every bit is set before invalidateAll narrows the flag to 1; either value makes
		// hasPendingBindings report true.
		this.dirtyFlags = -1L;
		cardView = (CardView) bindings[0];
		cardView.setTag(null);
		setRootTag(root);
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
