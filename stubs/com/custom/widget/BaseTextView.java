// Stand-in for com.custom.widget.BaseTextView (an outside text view base whose library is not
// known and not served): a plain AppCompatTextView with the constructor its subclasses call.
package com.custom.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BaseTextView extends AppCompatTextView {
    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
