/*
 * Holds direct references to the views of a screen that combines a refreshable list with a
 * toolbar, a header, a no-connection view, a loading bar and an auto-time text. A subclass finds
 * each view once and passes it to the constructor. The fields are final, so callers reach the
 * views through the binding without looking them up again.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetec.android.speakerswire.views.NoInternetConnectionView;

public abstract class AutoTimeBinding extends ViewDataBinding {
    public final AppCompatTextView autoTimeTv;
    public final ProgressBar dataLoadingPb;
    public final TextView header;
    public final NoInternetConnectionView noInternetView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshContainer;
    public final Toolbar toolbar;

    /**
     * Subclasses must pass the views in exactly this parameter order. AutoTimeBindingImpl supplies
     * slots 7, 6, 2, 5, 4, 3 and 1 of its mapped array here.
     */
    protected AutoTimeBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
            , final AppCompatTextView autoTimeTv
            , final ProgressBar dataLoadingPb
            , final TextView header
            , final NoInternetConnectionView noInternetView
            , final RecyclerView recyclerView
            , final SwipeRefreshLayout swipeRefreshContainer
            , final Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.autoTimeTv = autoTimeTv;
        this.dataLoadingPb = dataLoadingPb;
        this.header = header;
        this.noInternetView = noInternetView;
        this.recyclerView = recyclerView;
        this.swipeRefreshContainer = swipeRefreshContainer;
        this.toolbar = toolbar;
    }
}
