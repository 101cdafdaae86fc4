// Stand-in for the dh.bluelock BLE lock SDK: its in-memory cache map.
package com.dh.bluelock.util;

import java.util.HashMap;

public class CacheMap extends HashMap<Object, Object> {
}
