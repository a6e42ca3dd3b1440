// Stand-in for the file logger's game session under the name com.filelogger.core.LogSession (the
// same unidentified logger as com.c.a; names kept as called): a com.c.a.d.
package com.filelogger.core;

public class LogSession extends com.c.a.d {
    public LogSession(String gameId, String gameType, long startTime) {
        super(gameId, gameType, startTime);
    }
}
