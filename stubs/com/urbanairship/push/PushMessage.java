// Stand-in for Urban Airship's PushMessage (push service, not served): a push's extras, read the
// way the service lays them out (alert, send id and the actions JSON under their Airship keys).
package com.urbanairship.push;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.urbanairship.actions.ActionValue;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PushMessage implements Parcelable {
    static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    static final String EXTRA_SEND_ID = "com.urbanairship.push.PUSH_ID";
    static final String EXTRA_ACTIONS = "com.urbanairship.actions";

    private final Bundle extras;

    public PushMessage(Bundle extras) {
        this.extras = extras;
    }

    public String getExtra(String key, String defaultValue) {
        String value = extras.getString(key);
        return value == null ? defaultValue : value;
    }

    public String getAlert() {
        return extras.getString(EXTRA_ALERT);
    }

    public String getSendId() {
        return extras.getString(EXTRA_SEND_ID);
    }

    /** Action name to value, from the actions JSON object; empty when there is none or it is not JSON. */
    public Map<String, ActionValue> getActions() {
        Map<String, ActionValue> actions = new HashMap<>();
        String json = extras.getString(EXTRA_ACTIONS);
        if (json == null) {
            return actions;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> names = object.keys();
            while (names.hasNext()) {
                String name = names.next();
                actions.put(name, new ActionValue(object.get(name)));
            }
        } catch (JSONException e) {
            actions.clear();
        }
        return actions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(extras);
    }

    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source.readBundle(PushMessage.class.getClassLoader()));
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };
}
