// Stand-in for the file logger's debug call under the name com.applog.logging.Logger (the same
// unidentified logger as com.c.a; names kept as called).
package com.applog.logging;

public class Logger {
    public static void debug(String tag, String message) {
        com.c.a.a_2.b(tag, message);
    }
}
