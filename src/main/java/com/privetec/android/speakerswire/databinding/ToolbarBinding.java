/*
 * Declares the three views of a toolbar layout: the Toolbar and its heading and title
 * TextViewFonted views, assigned once from the subclass through the protected constructor.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class ToolbarBinding extends ViewDataBinding {

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewFonted headingTv;

  @NonNull
  public final TextViewFonted titleTv;

  /**
   * Argument order is toolbar, heading, title; subclasses cast their view array to match.
   */
  protected ToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextViewFonted headingTv, TextViewFonted titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.headingTv = headingTv;
    this.titleTv = titleTv;
  }
}
