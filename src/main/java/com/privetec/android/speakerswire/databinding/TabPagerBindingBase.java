/*
 * Holds a TabLayout, a ViewPager and a ConstraintLayout as public final fields for a tabbed pager
 * layout. The subclass passes them in after finding them by resource id.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBindingBase extends ViewDataBinding {

    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final ConstraintLayout parent;

    protected TabPagerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldId
    ,@NonNull TabLayout tabs
    ,@NonNull ViewPager pager
    ,@NonNull ConstraintLayout parent
    ) {
        // The ViewDataBinding constructor runs before the three final fields are assigned, as Java
        // requires for a super call.
        super(bindingComponent, root, localFieldId);
        this.tabs = tabs;
        this.pager = pager;
        this.parent = parent;
    }
}
