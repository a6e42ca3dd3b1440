/*
 * Abstract binding base for a list screen. Public final fields hold a swipe-to-refresh container,
 * a RecyclerView, a ProgressBar, a StateView, a NoInternetConnectionView and one included
 * FaqItemLayoutBinding, all set once by the constructor. The included binding is registered as
 * contained, which lets SwipeRecyclerStateBinding forward invalidation, pending checks and
 * lifecycle owner to it.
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

public abstract class RecyclerStateBaseBinding extends ViewDataBinding {

    // fields
    public final ProgressBar progressBar;
    /**
     * Holds an included layout's binding, not a view.
     */
    public final FaqItemLayoutBinding listViewModel;
    public final StateView stateView;
    public final NoInternetConnectionView noInternetView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    protected RecyclerStateBaseBinding(DataBindingComponent bindingComponent, View root,
                                       int localFieldCount, ProgressBar progressBar, FaqItemLayoutBinding listViewModel,
                                       StateView stateView, NoInternetConnectionView noInternetView,
                                       RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.listViewModel = listViewModel;
        // Registered right after assignment so that the nested binding's rebind requests go
        // through this binding.
        setContainedBinding(this.listViewModel);
        this.stateView = stateView;
        this.noInternetView = noInternetView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
