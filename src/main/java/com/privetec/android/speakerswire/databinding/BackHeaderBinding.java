/*
 * Declares the view references of a header layout with a back button, an info text, a logo image
 * and a root constraint layout; a subclass supplies them already resolved from the inflated views.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BackHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView infoIv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameters must arrive in this exact order, because subclasses cast their resolved view array
   * to match it.
   */
  protected BackHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, TextView infoIv, ImageView logoIv, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.infoIv = infoIv;
    this.logoIv = logoIv;
    this.rootLayout = rootLayout;
  }
}
