// Stand-in for Fetch2's Error (download library, not served): why a download failed.
package com.tonyodev.fetch2;

public enum Error {
    NONE,
    UNKNOWN,
    HTTP_NOT_FOUND,
    REQUEST_NOT_SUCCESSFUL,
    UNKNOWN_IO_ERROR
}
