// Stand-in for Urban Airship's ActionResult (push service actions, not served).
package com.urbanairship.actions;

public class ActionResult {
    private ActionResult() {
    }

    public static ActionResult newEmptyResult() {
        return new ActionResult();
    }
}
