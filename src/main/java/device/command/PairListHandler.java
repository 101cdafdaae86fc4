/*
 * Abstract receiver for description strings with integer values, plus a status message and its
 * state.
 */
package device.command;

import java.util.ArrayList;

public abstract class PairListHandler {
    public abstract void onPairs(ArrayList<String> descriptions, ArrayList<Integer> values);

    public abstract void onStatus(String message, int state);
}
