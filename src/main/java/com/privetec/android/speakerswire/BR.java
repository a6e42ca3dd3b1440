package com.privetec.android.speakerswire;

/**
 * Property ids of the app's bindings. The binding classes pass their other property ids to
 * notifyPropertyChanged as number literals; only _all, the id of a change to every property, is named.
 */
public class BR {
    public static final int _all = 0;
}
