// Stand-in for the file logger's game session under the name com.applog.logger.LogContext (the
// same unidentified logger as com.c.a; names kept as called): a com.c.a.d.
package com.applog.logger;

public class LogContext extends com.c.a.d {
    public LogContext(String gameId, String gameType, long startTime) {
        super(gameId, gameType, startTime);
    }
}
