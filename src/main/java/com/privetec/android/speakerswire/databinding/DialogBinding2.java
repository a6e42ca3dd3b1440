/*
 * Exposes the views of a dialog layout as public handles: two TextViewFonted labels, two Buttons,
 * a RelativeLayout and a ConstraintLayout. It declares no bindable variables, so nothing in the
 * binding pass changes these views.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class DialogBinding2 extends ViewDataBinding {

	public final TextViewFonted dialogDetailTv;
	public final TextViewFonted dialogHeadingTv;
	public final Button laterBtn;
	public final RelativeLayout swDialogLay;
	public final ConstraintLayout rootLayout;
	public final Button yesBtn;
	/**
	 * Each argument is stored unchanged; the subclass decides which mapped view goes to which
	 * parameter.
	 */
	protected DialogBinding2(DataBindingComponent bindingComponent, View view, int localFieldCount, TextViewFonted dialogDetailTv, TextViewFonted dialogHeadingTv
									, Button laterBtn, RelativeLayout swDialogLay, ConstraintLayout rootLayout, Button yesBtn) {
		super(bindingComponent, view, localFieldCount);
		this.dialogDetailTv = dialogDetailTv;
		this.dialogHeadingTv = dialogHeadingTv;
		this.laterBtn = laterBtn;
		this.swDialogLay = swDialogLay;
		this.rootLayout = rootLayout;
		this.yesBtn = yesBtn;
	}
}
