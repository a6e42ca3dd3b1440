/*
 * Records an analytics event each time the full-name field it is attached to gains focus; losing
 * focus records nothing.
 */
package com.privetec.android.speakerswire.ui.login

import android.view.View
import com.privetec.android.speakerswire.analytics.Analytics

class FullNameFocusListener: View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            Analytics.swAnalytics.UserDetailsEvents().trackEnteredFullName()
        }
    }
}
