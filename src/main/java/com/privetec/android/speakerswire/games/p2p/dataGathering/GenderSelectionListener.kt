/*
 * Callback that receives the chosen gender, wrapped in a UserData.
 */
package com.privetec.android.speakerswire.games.p2p.dataGathering

import com.privetec.android.speakerswire.ui.userinfocapture.model.UserData

interface GenderSelectionListener {
  fun onGenderSelected(userData: UserData)
}
