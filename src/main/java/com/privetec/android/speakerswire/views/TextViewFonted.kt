/*
 * Text view that runs applyFont from its constructor except when rendered in the layout editor.
 */
package com.privetec.android.speakerswire.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextViewFonted : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        if(!isInEditMode){
            applyFont()
        }
    }

    private fun applyFont(){
    }

}
