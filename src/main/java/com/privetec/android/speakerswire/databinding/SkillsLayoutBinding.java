/*
 * Exposes a skills screen's free-text field, root container and list as final public fields,
 * stored once in the constructor from views the subclass has cast.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SkillsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText describeOtherEt;

  @NonNull
  public final LinearLayout skillsContainer;

  @NonNull
  public final RecyclerView skillRv;

  /**
   * Parameter order follows the field names alphabetically, so the subclass passes slots 2, 0 and
   * 1.
   */
  protected SkillsLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText describeOtherEt, LinearLayout skillsContainer,
      RecyclerView skillRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describeOtherEt = describeOtherEt;
    this.skillsContainer = skillsContainer;
    this.skillRv = skillRv;
  }
}
