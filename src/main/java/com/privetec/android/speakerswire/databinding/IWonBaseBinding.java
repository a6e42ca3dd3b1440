/*
 * Declares the view references and two bound variables for the win screen: a banner, title,
 * subtitle and share text, a close icon, a progress bar, a background image and a centre
 * guideline. A concrete subclass maps the views and passes them in. It also implements
 * setCommonModel and setViewModel to store a WinnerUiModel and an IWonViewModel in the protected
 * fields.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.games.common.models2.WinnerUiModel;
import com.privetec.android.speakerswire.games.trivia.viewModel.IWonViewModel;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class IWonBaseBinding extends ViewDataBinding {

    public final ImageView bannerImage;
    public final Guideline centerGuideline;
    public final ImageView closeImage;
    public final View firstView;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextViewFonted shareText;
    public final TextView subtitleText;
    public final ImageView backgroundImage;
    /**
     * Both stay null until the matching setter runs.
     */
    protected IWonViewModel viewModel;
    protected WinnerUiModel commonModel;

    /**
     * centerHorizontalGuideline is stored as centerGuideline; the other parameters keep their
     * field names, and their order matters to subclasses that pass views by position.
     */
    protected IWonBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView bannerImage, Guideline centerHorizontalGuideline, ImageView closeImage, View firstView, ProgressBar progressBar, TextView titleText, TextViewFonted shareText, TextView subtitleText, ImageView backgroundImage) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.centerGuideline = centerHorizontalGuideline;
        this.closeImage = closeImage;
        this.firstView = firstView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.shareText = shareText;
        this.subtitleText = subtitleText;
        this.backgroundImage = backgroundImage;
    }

    /**
     * @param model the model to set
     */
    public abstract void setCommonModel(final WinnerUiModel model);

    /**
     * @param model the model to set
     */
    public abstract void setViewModel(IWonViewModel model);
}
