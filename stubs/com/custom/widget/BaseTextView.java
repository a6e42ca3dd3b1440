/*
 * Stand-in for the text view base class com.custom.widget.BaseTextView of an outside widget library
 * that no registry serves: the app's TextViewFonted and RoundedTextView extend it and call only its
 * constructor, so it is a plain AppCompatTextView.
 */
package com.custom.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BaseTextView extends AppCompatTextView {

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
