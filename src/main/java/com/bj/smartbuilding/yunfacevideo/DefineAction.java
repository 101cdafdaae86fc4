/*
 * Keeps the broadcast action strings as static fields built from a package prefix, plus a map from
 * dial state codes to display text. The static block sets the defaults, so the fields are usable
 * before anyone calls initAction. Calling initAction with another prefix rewrites every action,
 * while receivers registered earlier keep filters holding the old strings.
 */
package com.bj.smartbuilding.yunfacevideo;

import java.util.HashMap;
import java.util.Map;

/**
 * Broadcast actions between ConnectionVideoService and the call screens, and the texts shown for
 * dial states. The actions carry the package name as prefix; initAction sets it.
 */
public class DefineAction {

    public static String ACTION_DIAL;
    public static String ACTION_DIAL_STATE;
    public static String ACTION_DIAL_HANGUP;
    public static String ACTION_ANSWER;
    public static String ACTION_CALL_TIME;
    public static String ACTION_CALL_STOP_RECALL_TIMER;
    public static String ACTION_NETWORK_STATE;
    public static String ACTION_NET_ERROR_KICKOUT;
    public static String ACTION_PREVIEW_IMG_STATE;

    /** Text shown on the call screen for a dial state. */
    public static final Map<Integer, String> dialState = new HashMap<>();

    static {
        initAction("com.bj.smartbuilding");
        dialState.put(300247, "对方振铃中");
        dialState.put(300226, "通话已结束");
    }

    /**
     * Each action is the prefix plus a fixed suffix. For example, the prefix com.bj.smartbuilding
     * gives com.bj.smartbuilding.ACTION_DIAL.
     */
    public static void initAction(String packageName) {
        ACTION_DIAL = packageName + ".ACTION_DIAL";
        ACTION_DIAL_STATE = packageName + ".ACTION_DIAL_STATE";
        ACTION_DIAL_HANGUP = packageName + ".ACTION_DIAL_HANGUP";
        ACTION_ANSWER = packageName + ".ACTION_ANSWER";
        ACTION_CALL_TIME = packageName + ".ACTION_CALL_TIME";
        ACTION_CALL_STOP_RECALL_TIMER = packageName + ".ACTION_CALL_STOP_RECALL_TIMER";
        ACTION_NETWORK_STATE = packageName + ".ACTION_NETWORK_STATE";
        ACTION_NET_ERROR_KICKOUT = packageName + ".ACTION_NET_ERROR_KICKOUT";
        ACTION_PREVIEW_IMG_STATE = packageName + ".ACTION_PREVIEW_IMG_STATE";
    }
}
