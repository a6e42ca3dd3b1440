/*
 * Declares the views of an upload note layout: heading, detail and state texts, record and upload
 * RoundedTextView buttons, and the root frame layout. A subclass resolves them and passes them to
 * the protected constructor, which assigns each field once.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.RoundedTextView;

public abstract class UploadNoteBinding extends ViewDataBinding {

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final TextView noteUploadDetailTv;

  @NonNull
  public final RoundedTextView recordTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RoundedTextView uploadTv;

  /**
   * The root frame layout arrives as rootLayout, fifth in the list rather than first; subclasses
   * must keep this order in their casts.
   */
  protected UploadNoteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView headingTv, TextView noteUploadDetailTv, RoundedTextView recordTv, TextView stateTv,
      FrameLayout rootLayout, RoundedTextView uploadTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headingTv = headingTv;
    this.noteUploadDetailTv = noteUploadDetailTv;
    this.recordTv = recordTv;
    this.stateTv = stateTv;
    this.rootLayout = rootLayout;
    this.uploadTv = uploadTv;
  }
}
