/*
 * Holds the views of the game timeline screen as public final fields: text views for cash, chances
 * to win, lives, submit and timeline, a recycler list inside a swipe-to-refresh container, a
 * divider line, a view pager and an included toolbar. No data variable is declared. The
 * constructor stores the views that the subclass passes in and registers the toolbar as a
 * contained binding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

public abstract class GameTimelineBinding extends ViewDataBinding {

    public final TextView cashTv;

    public final TextView chancesToWinTv;

    public final TextView gameLifesTv;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeToRefresh;

    public final TextView tapToSubmitTv;

    public final TextView timelineTv;

    /**
     * The only included layout in this screen, so it is the only field registered as contained.
     */
    public final BackHeaderBinding toolbar;

    public final View viewLine;

    public final ViewPager viewPager;

    /**
     * The views arrive positionally from the subclass's slot array, so the parameter order must
     * match its super call.
     */
    protected GameTimelineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cashTv, TextView chancesToWinTv, TextView gameLifesTv, RecyclerView recyclerView, SwipeRefreshLayout swipeToRefresh, TextView tapToSubmitTv, TextView timelineTv, BackHeaderBinding toolbar, View viewLine, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashTv = cashTv;
        this.chancesToWinTv = chancesToWinTv;
        this.gameLifesTv = gameLifesTv;
        this.recyclerView = recyclerView;
        this.swipeToRefresh = swipeToRefresh;
        this.tapToSubmitTv = tapToSubmitTv;
        this.timelineTv = timelineTv;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.viewLine = viewLine;
        this.viewPager = viewPager;
    }
}
