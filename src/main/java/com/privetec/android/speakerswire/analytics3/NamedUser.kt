package com.privetec.android.speakerswire.analytics3

import com.urbanairship.UAirship

/**
 * Pushes are addressed to the signed-in user through Urban Airship's named user.
 */
fun setNamedUser(userId: String) {
    UAirship.shared().namedUser.id = userId
}
