/*
 * Holds the terms screen's retry view, WebView and included toolbar binding, and registers the
 * toolbar binding as contained so that it is tied to this binding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TermsConditionsBinding extends ViewDataBinding {
    public final View toolbarInclude;
    public final WebView termsWebView;
    public final ToolbarBinding toolbar;

    /**
     * toolbar is a child binding rather than a view, and it is assigned before setContainedBinding
     * runs on it.
     */
    protected TermsConditionsBinding(DataBindingComponent dataBindingComponent, View root, int localFieldCount, View toolbarInclude, WebView termsWebView, ToolbarBinding toolbar) {
        super(dataBindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.termsWebView = termsWebView;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }
}
