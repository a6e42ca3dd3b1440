/*
 * Base binding that exposes one BannerView of an inflated layout as a public final field; a
 * subclass finds the view and passes it in with the arguments ViewDataBinding needs.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.games.livegames.landing.view.BannerView;

public abstract class BannerBinding extends ViewDataBinding {
    public final BannerView bannerView;

    protected BannerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BannerView bannerView) {
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
    }
}
