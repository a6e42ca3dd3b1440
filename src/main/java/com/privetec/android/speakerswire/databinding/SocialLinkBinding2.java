/*
 * Holds an ImageView and two TextViewFonted labels for a row layout, with no bindable variables.
 * The constructor order is image, then socialLinkTypeTv, then verifiedTv, which differs from the
 * field declaration order. Subclasses must follow the parameter order.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class SocialLinkBinding2 extends ViewDataBinding {

	public final TextViewFonted socialLinkTypeTv;
	public final ImageView socialLinkIv;
	
	public final TextViewFonted verifiedTv;
	protected SocialLinkBinding2(DataBindingComponent bindingComponent, View view, int localFieldCount,
								ImageView socialLinkIv, TextViewFonted socialLinkTypeTv, TextViewFonted verifiedTv) {
		super(bindingComponent, view, localFieldCount);
		this.socialLinkIv = socialLinkIv;
		this.socialLinkTypeTv = socialLinkTypeTv;
		this.verifiedTv = verifiedTv;
	}
}
