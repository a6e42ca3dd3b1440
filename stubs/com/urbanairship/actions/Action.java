// Stand-in for Urban Airship's Action (push service actions, not served): the base the app's
// deep-link action extends.
package com.urbanairship.actions;

public abstract class Action {
    public boolean acceptsArguments(ActionArguments arguments) {
        return true;
    }

    public abstract ActionResult perform(ActionArguments arguments);
}
