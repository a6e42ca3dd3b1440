/*
 * Declares references to a progress bar, a state view, a no-internet view, a list, a swipe-refresh
 * container and a nested binding for an included layout. The constructor stores each reference and
 * links the nested binding to this one, so a subclass only has to pass the views in parameter
 * order.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetec.android.speakerswire.views.NoInternetConnectionView;
import com.privetec.android.speakerswire.views.StateView;

public abstract class ListStateBaseBinding extends ViewDataBinding {
    public final ProgressBar dataLoadingPb;
    public final FaqItemLayoutBinding contentLayout;
    public final StateView noData;
    public final NoInternetConnectionView noInternetView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    protected ListStateBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ProgressBar dataLoadingPb, FaqItemLayoutBinding contentLayout, StateView noData
            , NoInternetConnectionView noInternetView, RecyclerView recyclerView
            , SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataLoadingPb = dataLoadingPb;
        this.contentLayout = contentLayout;
        // Makes this binding the nested one's container, so rebind requests from the nested
        // binding are routed through this one.
        setContainedBinding(this.contentLayout);
        this.noData = noData;
        this.noInternetView = noInternetView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
