// Stand-in for the file logger library's game session (shrunk name com.c.a.d; the library cannot
// be told, so the names stay as called): while a session is set, every line also goes to that
// game's own log file, named <gameType>_<seconds when the session began>_<gameId>_<game start
// time>.log, with any "_" in the type or id written as "-" (com.filelogger.core.FL reads the names
// back).
package com.c.a;

public class d {
    final String gameId;
    final String gameType;
    final long startTime;
    final long createdSeconds = System.currentTimeMillis() / 1000;

    public d(String gameId, String gameType, long startTime) {
        this.gameId = gameId;
        this.gameType = gameType;
        this.startTime = startTime;
    }

    String fileName() {
        return part(gameType) + "_" + createdSeconds + "_" + part(gameId) + "_" + startTime + ".log";
    }

    private static String part(String value) {
        return String.valueOf(value).replace('_', '-').replace('/', '-').replace('.', '-');
    }
}
