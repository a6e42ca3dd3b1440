/*
 * Base type for a progress binding that holds a progress bar and the download speed, progress,
 * remaining and status text views as public final fields. It declares no bound variables, so the
 * contents of these views are set through these fields rather than by a rebind.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView downloadSpeedTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView remainingTextView;

  @NonNull
  public final TextView statusTextView;

  protected ProgressBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView downloadSpeedTextView, ProgressBar progressBar, TextView progressTextView,
      TextView remainingTextView, TextView statusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadSpeedTextView = downloadSpeedTextView;
    this.progressBar = progressBar;
    this.progressTextView = progressTextView;
    this.remainingTextView = remainingTextView;
    this.statusTextView = statusTextView;
  }
}
