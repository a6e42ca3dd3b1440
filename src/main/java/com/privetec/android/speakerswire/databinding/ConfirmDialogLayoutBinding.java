/*
 * Exposes the confirm dialog's title, yes and no labels, placeholder image and inner constraint
 * layout as final public fields. The constructor only stores views the subclass looked up, after
 * handing the root and local field count to ViewDataBinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView no;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  /**
   * Parameters follow alphabetical field order, not layout order, so the subclass passes slots 3,
   * 5, 1, 2 and 4 in that sequence.
   */
  protected ConfirmDialogLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView no, ImageView placeholderImage,
      ConstraintLayout relativeLayout, TextView title, TextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.no = no;
    this.placeholderImage = placeholderImage;
    this.relativeLayout = relativeLayout;
    this.title = title;
    this.yes = yes;
  }
}
