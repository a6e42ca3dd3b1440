/*
 * Pairs a numeric id with a drawable that SocialIconAdapter shows.
 */
package com.privetec.android.speakerswire.ui.social

import androidx.annotation.DrawableRes

class SocialLoginOption (val id: Long,@DrawableRes val iconRes: Int){
    companion object
}
