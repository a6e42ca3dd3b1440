/*
 * Holds the views of a timer layout (an ImageView, two TextViewFonted labels and a
 * ConstraintLayout) plus a timerText variable that a subclass turns into label text. setTimerText
 * is abstract so the subclass can mark the change and schedule a rebind.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class TimerBinding extends ViewDataBinding {

	public final ImageView backIv;
	public final TextViewFonted recordingAutoTv;

	public final ConstraintLayout rootLayout;
	public final TextViewFonted timerHeadTv;
	/**
	 * Stored as given; only the subclass's binding pass reads it.
	 */
	protected String timerText;
	protected TimerBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ImageView backIv
								, TextViewFonted recordingAutoTv, ConstraintLayout rootLayout, TextViewFonted timerHeadTv
									) {
		super(bindingComponent, view, localFieldCount);
		this.backIv = backIv;
		this.recordingAutoTv = recordingAutoTv;
		this.rootLayout = rootLayout;
		this.timerHeadTv = timerHeadTv;
	}
	public abstract void setTimerText(String timerText);
}
