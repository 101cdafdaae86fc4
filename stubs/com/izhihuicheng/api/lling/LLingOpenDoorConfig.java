// Stand-in for the LLing door SDK: how to open (style) and with which door keys.
package com.izhihuicheng.api.lling;

public class LLingOpenDoorConfig {

    final int openStyle;
    final String[] keys;

    public LLingOpenDoorConfig(int openStyle, String[] keys) {
        this.openStyle = openStyle;
        this.keys = keys;
    }
}
