/*
 * Abstract binding with public rank and reward TextViews, extended by RankRewardBinding. The
 * constructor stores the two views it receives and forwards the rest to ViewDataBinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RankTextBindingBase extends ViewDataBinding {

  public final TextView rankText;

  public final TextView rewardText;

  protected RankTextBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
          TextView rankText, TextView rewardText) {
    super(bindingComponent, root, localFieldCount);
    this.rankText = rankText;
    this.rewardText = rewardText;
  }
}
