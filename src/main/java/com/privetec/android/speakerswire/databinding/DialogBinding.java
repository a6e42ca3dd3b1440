/*
 * Holds final, typed references to a dialog's views: the RelativeLayout root, a ConstraintLayout
 * content area, title, message and call-to-action TextViews, and a separator View. The constructor
 * stores each argument in the field of the same name; its parameter order differs from the field
 * order, so callers must follow the parameters.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final View separator;

  public final TextView ctaText;

  public final ConstraintLayout contentLayout;

  public final TextView contentText;

  public final TextView titleText;

  protected DialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View separator, TextView ctaText, ConstraintLayout contentLayout, TextView contentText,
      RelativeLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.ctaText = ctaText;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
