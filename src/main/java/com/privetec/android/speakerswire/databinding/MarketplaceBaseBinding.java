/*
 * Abstract binding base for a marketplace screen. It holds fifteen views as public final fields,
 * ranging from header texts and icons to a swipe-to-refresh list with its loading, empty-state and
 * no-connection views. The constructor is the only way in: it passes localFieldCount to
 * ViewDataBinding and stores each view once. MarketplaceBinding supplies the views from its mapped
 * slot array.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetec.android.speakerswire.views.NoInternetConnectionView;
import com.privetec.android.speakerswire.views.StateView;

public abstract class MarketplaceBaseBinding extends ViewDataBinding {

    // fields
    public final TextView titleText;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final ProgressBar progressBar;
    public final TextView captionText;
    public final View divider;
    public final TextView headerText;
    /**
     * MarketplaceBinding gives this field the layout's root view, from slot 0.
     */
    public final ConstraintLayout balanceLayout;
    public final ConstraintLayout contentLayout;
    public final StateView stateView;
    public final NoInternetConnectionView noInternetView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * emptyLayout, contentLayout and balanceLayout are all ConstraintLayouts, so only argument
     * position tells them apart.
     */
    public final ConstraintLayout emptyLayout;
    public final ImageView walletIcon;

    /**
     * There are fifteen view arguments, in the same order as the fields. If a caller swaps two
     * arguments of the same type, such as two TextViews, the code still compiles but binds the
     * wrong views.
     */
    protected MarketplaceBaseBinding(DataBindingComponent bindingComponent, View root,
                                     int localFieldCount, TextView titleText, ImageView iconView,
                                     TextView subtitleText, ProgressBar progressBar, TextView captionText,
                                     View divider, TextView headerText, ConstraintLayout balanceLayout,
                                     ConstraintLayout contentLayout, StateView stateView,
                                     NoInternetConnectionView noInternetView, RecyclerView recyclerView,
                                     SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout emptyLayout,
                                     ImageView walletIcon) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.captionText = captionText;
        this.divider = divider;
        this.headerText = headerText;
        this.balanceLayout = balanceLayout;
        this.contentLayout = contentLayout;
        this.stateView = stateView;
        this.noInternetView = noInternetView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyLayout = emptyLayout;
        this.walletIcon = walletIcon;
    }
}
