/*
 * isBlank turns any object into text, while isEmpty checks length or size by type.
 */
package app.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Null / empty checks for strings, collections, maps and arrays.
 */
public class EmptyUtils {

    /** True when the value is null or its text is empty or only whitespace. */
    public static boolean isBlank(Object obj) {
        // A string of spaces and a StringBuilder holding only spaces are both blank; the number 0
        // is not, because its text is "0".
        return obj == null || obj.toString().trim().length() == 0;
    }

    /** True when the value is null or holds no characters / elements. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Any other object, such as an Integer, counts as not empty. Arrays of any element type
        // are measured through reflection.
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }
}
