// Stand-in for the file logger library's configuration (shrunk name com.c.a.b_2, with its builder
// b_2.a_2; the library cannot be told, so the names stay as called): the log file, its size limit
// and backup count, the lowest priority written and whether logging is on.
package com.c.a;

import android.content.Context;

import java.io.File;

public class b_2 {
    final int level;
    final boolean enabled;
    final File file;
    final long maxSize;
    final int backups;

    private b_2(a_2 builder) {
        level = builder.level;
        enabled = builder.enabled;
        file = builder.file;
        maxSize = builder.maxSize;
        backups = builder.backups;
    }

    public static class a_2 {
        private int level;
        private boolean enabled = true;
        private File file;
        private long maxSize = Long.MAX_VALUE;
        private int backups;

        /** The log file defaults to "app.log" in the app's files directory. */
        public a_2(Context context) {
            file = new File(context.getFilesDir(), "app.log");
        }

        /** The lowest android.util.Log priority that is written (0 writes everything). */
        public a_2 a(int level) {
            this.level = level;
            return this;
        }

        public a_2 a(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public a_2 a(File file) {
            this.file = file;
            return this;
        }

        /** The size in bytes past which the log file is moved to a backup and begun anew. */
        public a_2 a(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** How many backups (file.1 is the newest) are kept. */
        public a_2 b(int backups) {
            this.backups = backups;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
