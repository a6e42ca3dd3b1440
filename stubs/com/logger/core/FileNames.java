// Stand-in for the file logger's debug call under the name com.logger.core.FileNames (the same
// unidentified logger as com.c.a; names kept as called).
package com.logger.core;

public class FileNames {
    public static void d(String tag, String message) {
        com.c.a.a_2.b(tag, message);
    }
}
