// Stand-in for Espressif's EspTouch (SmartConfig) task, a device protocol: no device in reach answers,
// so a run ends with one result that is neither successful nor cancelled (cancelled after interrupt()).
package com.bj.smartbuilding.udp;

import android.content.Context;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class EsptouchTask implements IEsptouchTask {
    private volatile boolean cancelled;

    /**
     * The arguments are ignored here; the EspTouch task uses them to send the SSID, BSSID and
     * password of the access point to devices.
     */
    public EsptouchTask(String apSsid, String apBssid, String apPassword, boolean isSsidHidden, Context context) {
    }

    @Override
    public void interrupt() {
        cancelled = true;
    }

    @Override
    public IEsptouchResult executeForResult() {
        return executeForResults(1).get(0);
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        List<IEsptouchResult> results = new ArrayList<>();
        results.add(new IEsptouchResult() {
            @Override
            public String getBssid() {
                return null;
            }

            @Override
            public InetAddress getInetAddress() {
                return null;
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }

            @Override
            public boolean isSuc() {
                return false;
            }
        });
        return results;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
