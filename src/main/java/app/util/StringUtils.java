/*
 * Null and empty handling, JSON validation and stack-trace text for report strings.
 */
package app.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * String helpers of the data reporter.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // Unlike EmptyUtils.isBlank, whitespace counts as content here.
        return str == null || str.length() == 0;
    }

    /** The text, or "" for null. */
    public static String normalize(String str) {
        return str == null ? "" : str;
    }

    /** Throws JSONException unless data is a JSON object. */
    public static void checkData(String data) throws JSONException {
        // The parsed object is thrown away; only whether parsing throws matters.
        new JSONObject(data);
    }

    /** Stack trace of the throwable as text. */
    public static String throwableToString(Throwable t) {
        StringWriter writer = new StringWriter();
        // printStackTrace also writes the cause chain, so nested exceptions appear in the text.
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
