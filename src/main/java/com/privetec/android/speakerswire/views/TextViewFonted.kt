package com.privetec.android.speakerswire.views

import android.content.Context
import android.util.AttributeSet
import com.custom.widget.BaseTextView

class TextViewFonted : BaseTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        // The font is applied only at runtime, never in layout editor previews.
        if(!isInEditMode){
            applyFont()
        }
    }

    private fun applyFont(){
    }

}
