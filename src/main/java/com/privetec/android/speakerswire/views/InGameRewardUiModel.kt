/*
 * Holds what an in-game reward shows: a drawable resource and its text.
 */
package com.privetec.android.speakerswire.views

import androidx.annotation.DrawableRes

data class InGameRewardUiModel(@DrawableRes val drawable : Int, val rewardText : String)
