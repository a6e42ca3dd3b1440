/*
 * Holds final references to the referral screen's views: a close icon, an image, a share label, a
 * code input, an apply label, an error label and a generate button, assigned once from the
 * concrete binding's constructor.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the referral screen (layout activity_referral).
 */
public abstract class ReferralBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView referImage;

    @NonNull
    public final TextView shareReferralCodeTv;

    @NonNull
    public final EditText referralCodeEt;

    @NonNull
    public final TextView applyReferralTv;

    @NonNull
    public final TextView errorReferralTv;

    @NonNull
    public final TextView generateButton;

    /**
     * Takes seven views in a fixed order that ReferralBindingImpl matches slot by slot, 1 to 7;
     * adding a view means updating both this parameter list and the slot map.
     */
    protected ReferralBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView closeIcon, ImageView referImage, TextView shareReferralCodeTv, EditText referralCodeEt, TextView applyReferralTv, TextView errorReferralTv, TextView generateButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.referImage = referImage;
        this.shareReferralCodeTv = shareReferralCodeTv;
        this.referralCodeEt = referralCodeEt;
        this.applyReferralTv = applyReferralTv;
        this.errorReferralTv = errorReferralTv;
        this.generateButton = generateButton;
    }
}
