// Stand-in for Urban Airship's NamedUser (push service, not served): keeps the id the app sets;
// nothing is sent anywhere.
package com.urbanairship.push;

public class NamedUser {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
