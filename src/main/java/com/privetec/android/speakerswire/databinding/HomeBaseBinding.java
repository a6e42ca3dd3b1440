/*
 * Holds typed references to the home screen's views: the app bar and toolbar, balance and lives
 * indicators, a profile icon, a swipe-to-refresh list, a loading indicator, a no-connection view
 * and a time label. A concrete subclass finds the views and passes them to the constructor, which
 * stores each in a final field; no bound variables are declared here.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.privetec.android.speakerswire.views.BalanceView;
import com.privetec.android.speakerswire.views.NoInternetConnectionView;

public abstract class HomeBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final AppCompatTextView autoTimeText;
    public final ImageView balanceIcon;
    public final ProgressBar dataLoading;
    public final BalanceView livesView;
    public final NoInternetConnectionView noInternetView;
    public final ImageView profileIcon;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;

    /**
     * Parameters map one to one onto the fields of the same names, so a subclass must pass the
     * views in this order.
     */
    protected HomeBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              AppBarLayout appBar, AppCompatTextView autoTimeText,
                              ImageView balanceIcon, ProgressBar dataLoading,
                              BalanceView livesView, NoInternetConnectionView noInternetView,
                              ImageView profileIcon, RecyclerView recyclerView,
                              SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {

        // localFieldCount is passed through unchanged and sizes the base class's table of observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.autoTimeText = autoTimeText;
        this.balanceIcon = balanceIcon;
        this.dataLoading = dataLoading;
        this.livesView = livesView;
        this.noInternetView = noInternetView;
        this.profileIcon = profileIcon;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
}
