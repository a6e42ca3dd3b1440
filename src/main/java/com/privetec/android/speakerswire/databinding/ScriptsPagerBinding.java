/*
 * Holds a ConstraintLayout, a TabLayout and a ScripViewPager for a paged layout, with no bindable
 * variables. The fields are final and assigned only in the constructor, so a subclass must supply
 * every view at construction.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.privetec.android.speakerswire.swooperstar.view.ScripViewPager;

public abstract class ScriptsPagerBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;
	public final TabLayout scriptTabIndicator;
	public final ScripViewPager scriptsVp;
	protected ScriptsPagerBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout
										, TabLayout scriptTabIndicator, ScripViewPager scriptsVp) {
		super(bindingComponent, view, localFieldCount);
		this.rootLayout = rootLayout;
		this.scriptTabIndicator = scriptTabIndicator;
		this.scriptsVp = scriptsVp;
	}
}
