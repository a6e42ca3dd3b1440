// Stand-in for the file logger library's game-session entry (shrunk name com.c.a.a; the library
// cannot be told, so the names stay as called): sets the game session and logs lines through the
// same logger as com.c.a.a_2.
package com.c.a;

public class a {
    public static void a(d session) {
        a_2.a(session);
    }

    public static void a(String message) {
        a_2.a(message);
    }

    public static void b(String tag, String message) {
        a_2.b(tag, message);
    }

    public static void b(String message) {
        a_2.b(message);
    }

    public static void d(String message) {
        a_2.d(message);
    }
}
