// Stand-in for the dh.bluelock BLE lock SDK: a code lookup table; the SDK's entries are not known,
// so the table starts empty.
package com.dh.bluelock.util;

import java.util.HashMap;

public class LookupTableA extends HashMap<String, Integer> {
}
