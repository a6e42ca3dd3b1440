/*
 * Exposes the city-search layout's views as public final fields, which a subclass fills after
 * locating them; no bindable variables are declared.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CitySearchBaseBinding extends ViewDataBinding {
    /**
     * The same view as the binding's root, typed as ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final RecyclerView cityData;
    public final TextView cityTvTitle;
    public final ImageView closeIv;
    public final EditText queryEt;
    public final ConstraintLayout searchLayout;

    protected CitySearchBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout root, RecyclerView cityData, TextView cityTvTitle
            , ImageView closeIv, EditText queryEt, ConstraintLayout searchLayout) {
        // Registers the root with the data-binding runtime before the fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.cityData = cityData;
        this.cityTvTitle = cityTvTitle;
        this.closeIv = closeIv;
        this.queryEt = queryEt;
        this.searchLayout = searchLayout;
    }

}
