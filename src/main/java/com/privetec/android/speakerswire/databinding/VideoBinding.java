/*
 * Holds the views of a video layout (a PlayerView, an ImageView, three TextViewFonted labels and a
 * ConstraintLayout) with no bindable variables. The constructor stores each argument once. A
 * subclass must follow its parameter order, not the field order.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class VideoBinding extends ViewDataBinding {

	public final TextViewFonted handleTv;
	public final ImageView playIv;

	public final ConstraintLayout rootLayout;
	public final TextViewFonted submitTv;
	public final TextViewFonted videoDurTv;
	public final PlayerView videoView;
	protected VideoBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, TextViewFonted handleTv
									, ImageView playIv, ConstraintLayout rootLayout, TextViewFonted submitTv, TextViewFonted videoDurTv
									, PlayerView videoView) {
		super(bindingComponent, view, localFieldCount);
		this.handleTv = handleTv;
		this.playIv = playIv;
		this.rootLayout = rootLayout;
		this.submitTv = submitTv;
		this.videoDurTv = videoDurTv;
		this.videoView = videoView;
	}
}
