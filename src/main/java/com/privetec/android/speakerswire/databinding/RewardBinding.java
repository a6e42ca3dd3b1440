/*
 * Base type for a reward binding with title and subtitle TextViewFonted labels around a
 * LinearLayout container, plus a ProfileInfo view model variable. The subclass supplies the views
 * and must implement setViewModel. getViewModel only returns whatever is held in mViewModel, which
 * is null until something assigns it.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.viewmodel.ProfileInfo;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class RewardBinding extends ViewDataBinding {

    public final TextViewFonted titleText;
    public final LinearLayout rewardContainer;
    public final TextViewFonted subtitleText;

    protected ProfileInfo mViewModel;

    protected RewardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextViewFonted titleText
        , LinearLayout rewardContainer
        , TextViewFonted subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rewardContainer = rewardContainer;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(ProfileInfo viewModel);

    public ProfileInfo getViewModel() {
        return mViewModel;
    }

}
