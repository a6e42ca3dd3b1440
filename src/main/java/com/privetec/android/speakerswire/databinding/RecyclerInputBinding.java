/*
 * Holds the views of a layout that combines a RecyclerView with an input row: an EditText, an
 * ImageView and their LinearLayout container. No bindable variables are declared, so the fields
 * are plain public handles set once by the constructor.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerInputBinding extends ViewDataBinding {

	public final RecyclerView recyclerView;
	public final ImageView attachButton;
	public final EditText messageEt;

	public final LinearLayout inputContainer;
	protected RecyclerInputBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, RecyclerView recyclerView
										, ImageView attachButton, EditText messageEt, LinearLayout inputContainer) {
		super(bindingComponent, view, localFieldCount);
		this.recyclerView = recyclerView;
		this.attachButton = attachButton;
		this.messageEt = messageEt;
		this.inputContainer = inputContainer;
	}
}
