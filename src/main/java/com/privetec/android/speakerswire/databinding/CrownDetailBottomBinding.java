/*
 * Base type for the bottom part of a crown detail layout, holding three TextViewFonted labels
 * (back, cash prize heading and cash prize) and two images. The subclass passes the looked-up
 * views to the constructor, which stores them in final fields. No variables are declared, so the
 * binding only gives typed access to these views.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class CrownDetailBottomBinding extends ViewDataBinding {

    public final TextViewFonted backText;
    public final TextViewFonted cashPrizeHeadingText;
    public final TextViewFonted cashPrizeText;
    public final ImageView backImage;
    public final ImageView bottomImage;

    protected CrownDetailBottomBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextViewFonted backText
        , TextViewFonted cashPrizeHeadingText
        , TextViewFonted cashPrizeText
        , ImageView backImage
        , ImageView bottomImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backText = backText;
        this.cashPrizeHeadingText = cashPrizeHeadingText;
        this.cashPrizeText = cashPrizeText;
        this.backImage = backImage;
        this.bottomImage = bottomImage;
    }

}
