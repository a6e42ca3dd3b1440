/*
 * Exposes the report screen's continue label, face image, centering guideline, eliminated label,
 * list and report label as final public fields. The constructor stores views already cast by the
 * subclass after passing the root and local field count to ViewDataBinding; the root layout itself
 * is not among them.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReportUserLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView continueWatch;

  @NonNull
  public final ImageView eliminatedUserFaceIv;

  @NonNull
  public final Guideline guidelineUserIconCenter;

  @NonNull
  public final TextView labelEliminated;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reportLabel;

  /**
   * Arguments arrive in alphabetical field order and are stored one to one. Swapping two arguments
   * of the same type, such as the three TextViews, would still compile but attach the wrong views.
   */
  protected ReportUserLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView continueWatch, ImageView eliminatedUserFaceIv,
      Guideline guidelineUserIconCenter, TextView labelEliminated, RecyclerView recyclerView,
      TextView reportLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueWatch = continueWatch;
    this.eliminatedUserFaceIv = eliminatedUserFaceIv;
    this.guidelineUserIconCenter = guidelineUserIconCenter;
    this.labelEliminated = labelEliminated;
    this.recyclerView = recyclerView;
    this.reportLabel = reportLabel;
  }
}
