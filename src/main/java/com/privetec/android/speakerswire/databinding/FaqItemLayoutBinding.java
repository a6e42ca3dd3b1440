/*
 * Gives an FAQ row's two images, its text and its root layout as final public fields. A subclass
 * supplies views already found and cast, and the constructor stores them after handing the root
 * and field count to ViewDataBinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FaqItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView faqCrossIv;

  @NonNull
  public final ImageView faqIv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView faqTv;

  /**
   * The subclass passes slots 3, 1, 0 and 2 in this parameter order.
   */
  protected FaqItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView faqCrossIv, ImageView faqIv,
      ConstraintLayout rootLayout, TextView faqTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqCrossIv = faqCrossIv;
    this.faqIv = faqIv;
    this.rootLayout = rootLayout;
    this.faqTv = faqTv;
  }
}
