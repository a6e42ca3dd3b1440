// Stand-in for Fetch2's NetworkType (download library, not served): which networks downloads may
// use; the stand-in downloads on any.
package com.tonyodev.fetch2;

public enum NetworkType {
    GLOBAL_OFF,
    ALL,
    WIFI_ONLY,
    UNMETERED
}
