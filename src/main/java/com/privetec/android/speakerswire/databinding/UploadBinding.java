/*
 * Holds the single upload view of an upload layout, passed in by a subclass through the protected
 * constructor and never reassigned.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UploadBinding extends ViewDataBinding {

  @NonNull
  public final View uploadView;

  protected UploadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View uploadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadView = uploadView;
  }
}
