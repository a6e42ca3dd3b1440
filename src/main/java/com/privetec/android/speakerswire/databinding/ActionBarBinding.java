/*
 * Holds typed references to an action bar layout's left and right icon views and an included
 * thumbnail layout binding, all set once by a subclass through the protected constructor.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final UploadedVideoThumbLayBinding contentLay;

  protected ActionBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, UploadedVideoThumbLayBinding contentLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLay = contentLay;
    // Registers the included binding with the base class so it is tracked together with this one.
    setContainedBinding(this.contentLay);
  }
}
