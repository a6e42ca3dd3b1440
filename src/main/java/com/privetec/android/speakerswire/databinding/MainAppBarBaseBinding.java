/*
 * Abstract binding base for an app-bar screen. It exposes the app bar, toolbar, tab layout, view
 * pager, three ImageViews and two BalanceViews as public final fields. A subclass finds these
 * views in its inflated tree and passes them in through the single constructor, and they are never
 * reassigned after that.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.privetec.android.speakerswire.views.BalanceView;

public abstract class MainAppBarBaseBinding extends ViewDataBinding {

    // fields
    public final AppBarLayout appBar;
    public final ImageView firstIcon;
    public final BalanceView balanceView;
    public final ImageView secondIcon;
    public final BalanceView secondBalanceView;
    public final ImageView thirdIcon;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    /**
     * Each field is filled purely by argument position. MainBinding passes its slots in an order
     * that differs from its id table, so the caller alone decides which view each field gets.
     */
    protected MainAppBarBaseBinding(DataBindingComponent bindingComponent, View root,
                                    int localFieldCount, AppBarLayout appBar, ImageView firstIcon,
                                    BalanceView balanceView, ImageView secondIcon,
                                    BalanceView secondBalanceView, ImageView thirdIcon, TabLayout tabLayout,
                                    Toolbar toolbar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.firstIcon = firstIcon;
        this.balanceView = balanceView;
        this.secondIcon = secondIcon;
        this.secondBalanceView = secondBalanceView;
        this.thirdIcon = thirdIcon;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
