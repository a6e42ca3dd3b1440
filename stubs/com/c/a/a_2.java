// Stand-in for the file logger library's logger (shrunk name com.c.a.a_2; the library cannot be
// told, so the names stay as called): appends time-stamped lines to the log file that a(b_2)
// configures, moving it to file.1 .. file.<backups> when it passes its size limit, and, while a
// game session is set (com.c.a.a.a(d)), to that game's own log file beside it. Nothing is written
// before it is configured or while it is off.
package com.c.a;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class a_2 {
    private static final Object LOCK = new Object();
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private static b_2 config;
    private static boolean enabled;
    private static d session;

    public static void a(b_2 configuration) {
        synchronized (LOCK) {
            config = configuration;
            enabled = configuration.enabled;
            File dir = configuration.file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
        }
    }

    public static void a(boolean on) {
        synchronized (LOCK) {
            enabled = on;
        }
    }

    public static void a(String message) {
        write(Log.INFO, null, message);
    }

    public static void a(String tag, Throwable throwable) {
        StringWriter trace = new StringWriter();
        if (throwable != null) {
            throwable.printStackTrace(new PrintWriter(trace));
        }
        write(Log.ERROR, tag, trace.toString().trim());
    }

    public static void b(String tag, String message) {
        write(Log.DEBUG, tag, message);
    }

    public static void b(String message) {
        write(Log.DEBUG, null, message);
    }

    public static void d(String message) {
        write(Log.DEBUG, null, message);
    }

    static void a(d gameSession) {
        synchronized (LOCK) {
            session = gameSession;
        }
    }

    /**
     * The folder of the configured log file, or null before configuration; shared with the other
     * names of this logger (com.filelogger.core.FL), not called by the app.
     */
    public static File logDirectory() {
        synchronized (LOCK) {
            return config == null ? null : config.file.getAbsoluteFile().getParentFile();
        }
    }

    private static void write(int priority, String tag, String message) {
        synchronized (LOCK) {
            if (config == null || !enabled || priority < config.level) {
                return;
            }
            String line = TIME.format(new Date()) + " " + "VVVVDIWEA".charAt(Math.min(priority, 8)) + "/"
                    + (tag == null ? "" : tag) + ": " + message + "\n";
            try {
                rotate();
                append(config.file, line);
                if (session != null) {
                    append(new File(config.file.getAbsoluteFile().getParentFile(), session.fileName()), line);
                }
            } catch (IOException e) {
                Log.w("FileLogger", "Could not write the log", e);
            }
        }
    }

    private static void rotate() {
        File file = config.file;
        if (file.length() < config.maxSize) {
            return;
        }
        for (int i = config.backups; i >= 1; i--) {
            File older = new File(file.getPath() + "." + i);
            if (i == config.backups) {
                older.delete();
            } else {
                older.renameTo(new File(file.getPath() + "." + (i + 1)));
            }
        }
        if (config.backups > 0) {
            file.renameTo(new File(file.getPath() + ".1"));
        } else {
            file.delete();
        }
    }

    private static void append(File file, String line) throws IOException {
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(line);
        }
    }
}
