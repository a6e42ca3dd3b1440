/*
 * Keeps a skill row's checkbox, left-margin view and root linear layout as final public fields,
 * assigned once from views the subclass has found and cast.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SkillItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox skillCb;

  @NonNull
  public final View skillLeftMarginView;

  @NonNull
  public final LinearLayout skillRootLayout;

  /**
   * The root arrives as a typed LinearLayout field, so callers need no cast of getRoot().
   */
  protected SkillItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox skillCb, View skillLeftMarginView,
      LinearLayout skillRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skillCb = skillCb;
    this.skillLeftMarginView = skillLeftMarginView;
    this.skillRootLayout = skillRootLayout;
  }
}
