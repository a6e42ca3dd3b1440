// Stand-in for the file logger's entry under the name com.applog.logger.Logger (the same
// unidentified logger as com.c.a; names kept as called): sets the game session and logs lines.
package com.applog.logger;

public class Logger {
    public static void setContext(LogContext context) {
        com.c.a.a.a(context);
    }

    public static void log(String message) {
        com.c.a.a_2.b(message);
    }

    public static void log(String tag, String message) {
        com.c.a.a_2.b(tag, message);
    }
}
