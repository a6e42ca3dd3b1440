// Stand-in for Urban Airship's ActionRegistry (push service actions, not served): named entries
// that hold each action's default handler; the deep-link action also answers to its short name "^d".
package com.urbanairship.actions;

import java.util.HashMap;
import java.util.Map;

public class ActionRegistry {
    private final Map<String, Entry> entries = new HashMap<>();

    public ActionRegistry() {
        entries.put("^d", getEntry("deep_link_action"));
    }

    /** The entry of that name, made on first use. */
    public synchronized Entry getEntry(String name) {
        Entry entry = entries.get(name);
        if (entry == null) {
            entry = new Entry();
            entries.put(name, entry);
        }
        return entry;
    }

    /** Runs the named entry's action when it accepts the arguments. */
    public void run(String name, ActionArguments arguments) {
        Entry entry;
        synchronized (this) {
            entry = entries.get(name);
        }
        Action action = entry == null ? null : entry.defaultAction;
        if (action != null && action.acceptsArguments(arguments)) {
            action.perform(arguments);
        }
    }

    public static class Entry {
        private Action defaultAction;

        public void setDefaultAction(Action action) {
            defaultAction = action;
        }
    }
}
