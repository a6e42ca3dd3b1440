// Stand-in for the file logger's file helpers under the name com.filelogger.core.FL (the same
// unidentified logger as com.c.a; names kept as called): the log folder, the parts of a game log's
// name (<gameType>_<seconds>_<gameId>_<game start time>, see com.c.a.d), zipping logs for upload
// and deleting one.
package com.filelogger.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FL {
    /** The folder that holds the logs; "" before the logger is configured. */
    public static String getLogsDirectory() {
        File dir = com.c.a.a_2.logDirectory();
        return dir == null ? "" : dir.getPath();
    }

    public static String getFilesDirPath() {
        return getLogsDirectory();
    }

    public static boolean isGameFile(String fileName) {
        String[] parts = parts(fileName);
        return parts != null;
    }

    public static String getGameTypeFromFileName(String fileName) {
        return part(fileName, 0);
    }

    /** Seconds since the epoch when the game's log began. */
    public static String getTimestampFromFileName(String fileName) {
        return part(fileName, 1);
    }

    /** The game's start time in milliseconds since the epoch (the name holds it in seconds, as the games list gives it). */
    public static String getGameStartTimeFromFileName(String fileName) {
        return String.valueOf(Long.parseLong(part(fileName, 3)) * 1000);
    }

    /** Zips every log file (not earlier zips) into zipFileName in zipDir (the log folder when null). */
    public static File zipAllLogs(String zipDir, String zipFileName) throws IOException {
        List<String> names = new ArrayList<>();
        File[] files = new File(getLogsDirectory()).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && !file.getName().endsWith(".zip")) {
                    names.add(file.getName());
                }
            }
        }
        return zipLogFiles(zipDir, zipFileName, names);
    }

    /** Zips the named files of the log folder (missing ones are skipped) into zipFileName in zipDir. */
    public static File zipLogFiles(String zipDir, String zipFileName, List<String> fileNames) throws IOException {
        File logs = new File(getLogsDirectory());
        File zip = new File(zipDir == null ? logs : new File(zipDir), zipFileName);
        File parent = zip.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        byte[] buffer = new byte[8192];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : fileNames) {
                File file = new File(logs, name);
                if (!file.isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(name));
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                out.closeEntry();
            }
        }
        return zip;
    }

    /** Deletes a log given by its name in the log folder or by its path. */
    public static boolean deleteLogFile(String filePath) {
        File file = new File(filePath);
        if (!file.isAbsolute()) {
            file = new File(getLogsDirectory(), filePath);
        }
        return file.delete();
    }

    private static String part(String fileName, int index) {
        String[] parts = parts(fileName);
        if (parts == null) {
            throw new IllegalArgumentException("Not a game log: " + fileName);
        }
        return parts[index];
    }

    /** The four parts of a game log's name (with or without its extension), or null. */
    private static String[] parts(String fileName) {
        if (fileName == null) {
            return null;
        }
        String name = new File(fileName).getName();
        int dot = name.indexOf('.');
        if (dot >= 0) {
            name = name.substring(0, dot);
        }
        String[] parts = name.split("_", -1);
        if (parts.length != 4 || !parts[1].matches("\\d+") || !parts[3].matches("-?\\d+")) {
            return null;
        }
        return parts;
    }
}
