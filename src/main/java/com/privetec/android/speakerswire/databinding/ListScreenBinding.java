/*
 * Gives direct, final references to the views of a list screen: a toolbar with a header and a back
 * button, a swipe-to-refresh list, an empty-state view, a no-connection view and a loading bar. A
 * subclass finds the views and passes them once through the constructor. After that, callers use
 * these fields instead of searching the view tree.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetec.android.speakerswire.views.NoInternetConnectionView;
import com.privetec.android.speakerswire.views.StateView;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final ImageView backBtn;
    public final ProgressBar dataLoadingPb;
    public final TextView header;
    public final StateView noData;
    public final NoInternetConnectionView noInternetView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshContainer;
    public final Toolbar toolbar;

    /**
     * Views must arrive in this parameter order. ListScreenBindingImpl passes slots 3, 8, 2, 7, 6,
     * 5, 4 and 1 of its mapped array, so reordering the parameters here would put views into the
     * wrong fields.
     */
    protected ListScreenBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
            , final ImageView backBtn
            , final ProgressBar dataLoadingPb
            , final TextView header
            , final StateView noData
            , final NoInternetConnectionView noInternetView
            , final RecyclerView recyclerView
            , final SwipeRefreshLayout swipeRefreshContainer
            , final Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backBtn = backBtn;
        this.dataLoadingPb = dataLoadingPb;
        this.header = header;
        this.noData = noData;
        this.noInternetView = noInternetView;
        this.recyclerView = recyclerView;
        this.swipeRefreshContainer = swipeRefreshContainer;
        this.toolbar = toolbar;
    }
}
