/*
 * Keeps final references to the views of a screen that shows web content under an app bar with a
 * toolbar and profile icon, plus a no-connection view and a loading bar. A subclass supplies the
 * six views once through the constructor, and callers reach them through these fields.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.privetec.android.speakerswire.views.NoInternetConnectionView;

public abstract class WebViewBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ProgressBar dataLoadingPb;
    public final WebView fragWebview;
    public final NoInternetConnectionView noInternetView;
    public final ImageView profileIcon;
    public final Toolbar toolbar;

    /**
     * Order matters here. WebViewBindingImpl passes slots 1, 6, 4, 5, 3 and 2 of its mapped array.
     */
    protected WebViewBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
            , final AppBarLayout appBar
            , final ProgressBar dataLoadingPb
            , final WebView fragWebview
            , final NoInternetConnectionView noInternetView
            , final ImageView profileIcon
            , final Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.dataLoadingPb = dataLoadingPb;
        this.fragWebview = fragWebview;
        this.noInternetView = noInternetView;
        this.profileIcon = profileIcon;
        this.toolbar = toolbar;
    }
}
