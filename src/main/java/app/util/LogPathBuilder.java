/*
 * Joins directory and name with the platform separator; a relative directory resolves against the
 * working directory.
 */
package app.util;

import java.io.File;

/**
 * Builds the path of a log file.
 */
public class LogPathBuilder {

    /** Full path of the file fileName in the directory dirPath. */
    public static String build(String dirPath, String fileName) {
        return new File(dirPath, fileName).getAbsolutePath();
    }
}
