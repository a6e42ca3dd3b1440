// Stand-in for the file logger's entry under the name com.filelogger.core.FileNames (the same
// unidentified logger as com.c.a; names kept as called): sets the game session and logs a line.
package com.filelogger.core;

public class FileNames {
    public static void init(LogSession session) {
        com.c.a.a.a(session);
    }

    public static void log(String tag, String message) {
        com.c.a.a_2.b(tag, message);
    }
}
