// Stand-in for Urban Airship's TagEditor (push service, not served): collects tags to add and remove,
// and hands them to the channel on apply.
package com.urbanairship.push;

import java.util.HashSet;
import java.util.Set;

public abstract class TagEditor {
    private final Set<String> add = new HashSet<>();
    private final Set<String> remove = new HashSet<>();

    public TagEditor addTags(Set<String> tags) {
        remove.removeAll(tags);
        add.addAll(tags);
        return this;
    }

    public TagEditor removeTags(Set<String> tags) {
        add.removeAll(tags);
        remove.addAll(tags);
        return this;
    }

    public void apply() {
        onApply(add, remove);
    }

    protected abstract void onApply(Set<String> tagsToAdd, Set<String> tagsToRemove);
}
