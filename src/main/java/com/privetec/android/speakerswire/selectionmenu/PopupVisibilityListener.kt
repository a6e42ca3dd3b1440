/*
 * Notified by BaseSelectionView each time its popup is shown.
 */
package com.privetec.android.speakerswire.selectionmenu

interface PopupVisibilityListener {
    fun onPopupShown()
}
