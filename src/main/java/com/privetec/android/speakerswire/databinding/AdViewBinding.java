/*
 * Exposes the three views of an ad layout (a FrameLayout container, an AdView and an overlay View)
 * as final, typed fields filled once by the constructor; the concrete subclass resolves the views
 * and manages rebinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class AdViewBinding extends ViewDataBinding {
  public final AdView adView;

  public final FrameLayout adContainer;

  public final View transparentView;

  protected AdViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, AdView adView, View transparentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adView = adView;
    this.transparentView = transparentView;
  }
}
