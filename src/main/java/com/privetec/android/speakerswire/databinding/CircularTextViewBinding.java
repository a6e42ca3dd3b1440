/*
 * Base binding that exposes a name TextView, a score TextView and a CircularTextView of an
 * inflated layout. The constructor only stores the views a subclass found and passes the remaining
 * arguments to ViewDataBinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.CircularTextView;

public abstract class CircularTextViewBinding extends ViewDataBinding {
    public final TextView nameTv;
    public final TextView scoreTv;
    public final CircularTextView winnerView;

    protected CircularTextViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView nameTv,
                                      TextView scoreTv, CircularTextView winnerView) {
        super(bindingComponent, root, localFieldCount);
        this.nameTv = nameTv;
        this.scoreTv = scoreTv;
        this.winnerView = winnerView;
    }
}
