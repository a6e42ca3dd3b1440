/*
 * Airship action that, in situation 0, parses the string value as a deep link and hands it to
 * SWDeepLinkManager, and passes every other situation to PushNotificationHandler.handleAction.
 * acceptsArguments limits it to situations 0, 2 and 3 with a parseable URI, and perform returns an
 * empty result on every path.
 */
package com.privetec.android.speakerswire.notifications

import android.content.Context
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.deeplink.SWDeepLinkManager
import com.privetec.android.speakerswire.deeplink.openTourActivity
import com.urbanairship.actions.Action
import com.urbanairship.actions.ActionArguments
import com.urbanairship.actions.ActionResult
import com.urbanairship.util.UriUtils

class UaDeepLinkAction(private val context: Context) : Action() {

    override fun perform(arguments: ActionArguments): ActionResult {
        when {
            arguments.situation == 0 -> {
                if (arguments.value.string != null) {
                    val deepLinkString = arguments.value.string
                    val deeplink = SWDeepLinkManager.parseDeepLink(deepLinkString, "APPSFLYER")
                    // A null string or an unparseable deep link ends here with nothing done.
                    if (deeplink != null) {
                        // A logged-out user gets the tour activity opened first; handleDeepLink
                        // still runs afterwards for logged-in and logged-out users alike.
                        if (!UserManager.getInstance().isLoggedIn()) {
                            openTourActivity(context, deeplink)
                        }
                        SWDeepLinkManager.handleDeepLink(context, deeplink)
                    }
                }

            }
            else -> PushNotificationHandler.handleAction(context, arguments)
        }
        return ActionResult.newEmptyResult()
    }

    /**
     * Only situations 0, 2 and 3 are accepted, and only when UriUtils.parse on the string value is non-null.
     */
    override fun acceptsArguments(arguments: ActionArguments): Boolean {
        when {
            arguments.situation == 0 || arguments.situation == 2
                    || arguments.situation == 3 ->
                return UriUtils.parse(arguments.value.string) != null
        }
        return false
    }
}
