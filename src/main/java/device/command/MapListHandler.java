/*
 * Abstract receiver for a list of string-to-integer maps and for status messages with an integer
 * state.
 */
package device.command;

import java.util.ArrayList;
import java.util.Map;

public abstract class MapListHandler {
    public abstract void onDataList(ArrayList<Map<String, Integer>> list);

    public abstract void onStatus(String message, int state);
}
