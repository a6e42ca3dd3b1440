/*
 * Holds a ConstraintLayout, a ViewPager and a TabLayout for a tabbed selection layout, with no
 * bindable variables. All three fields are final and filled only by the constructor, whose
 * argument order a subclass must match.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class SelectOptionBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;
	public final ViewPager selectOptionVp;
	public final TabLayout tabIndicator;
	protected SelectOptionBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout
										, ViewPager selectOptionVp, TabLayout tabIndicator) {
		super(bindingComponent, view, localFieldCount);
		this.rootLayout = rootLayout;
		this.selectOptionVp = selectOptionVp;
		this.tabIndicator = tabIndicator;
	}
}
