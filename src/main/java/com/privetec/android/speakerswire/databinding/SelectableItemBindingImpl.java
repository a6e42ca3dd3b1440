/*
 * Binds a LogsModel into a selectable row. setItem stores the item and marks bit 0 dirty, and
 * invalidateAll marks bit 1. When either bit is set, executeBindings copies the schedule time into
 * titleView, the game type into subtitleView and the selected flag into the indicator's
 * visibility. Only selection_iv is looked up by id; mapBindings places the other views in the
 * five-slot array from the layout.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.games.common.models2.LogsModel;
import com.privetec.android.speakerswire.view.VisibilityUtil;

public class SelectableItemBindingImpl extends SelectableItemBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		// Slot 4 is the one passed up as iconView.
		viewsWithIds.put(R.id.selection_iv, 4);
	}

	private long dirtyFlags;

	public SelectableItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 5 slots: the root plus the title, subtitle, indicator and icon.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
	}

	private SelectableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.view.View) bindings[1], (android.widget.ImageView) bindings[4]);
		this.dirtyFlags = -1L;
		// Tags are cleared on the four views placed from layout tags, but not on the icon found by
		// id.
		layout.setTag(null);
		titleView.setTag(null);
		subtitleView.setTag(null);
		selectionIndicator.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 (value 2) means rebind everything. It replaces a pending item bit, but the 0x3
			// mask in executeBindings still catches it.
			dirtyFlags = 2L;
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
	public void setItem(LogsModel Item) {
		this.item = Item;
		synchronized (this) {
			// The OR keeps a pending bit 1, so after construction a first setItem leaves the flags
			// at 2 | 1 = 3.
			dirtyFlags |= 1L;
		}
		// The item property change is announced to observers before the rebind is scheduled.
		notifyPropertyChanged(20);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String gameType = null;
		java.lang.String gameTime = null;
		boolean SelectedBoolean = false;
		LogsModel Item = this.item;

		// The 0x3 mask covers both bits, so a new item (1), a full invalidate (2) or both (3) all
		// lead to a rebind.
		if ((dirtyFlags & 0x3L) != 0) {

			// A null item leaves both strings null and the flag false, so the row is bound with
			// null texts and an unselected state.
			if (Item != null) {
				// read Item.gameType
				gameType = Item.getGameType();
				// read Item.selected
				SelectedBoolean = Item.isSelected();
				// read Item.gameScheduleTime
				gameTime = Item.getGameScheduleTime();
			}
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {

			// The schedule time goes to titleView and the game type to subtitleView.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, gameTime);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, gameType);
			this.selectionIndicator.setVisibility(VisibilityUtil.toVisibility(SelectedBoolean));
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
