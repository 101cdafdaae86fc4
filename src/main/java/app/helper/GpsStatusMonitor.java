/*
 * Watches for location-provider changes and reports whether GPS is on or off to a StateListener.
 * The constructor registers a broadcast receiver on the given context for the providers-changed
 * action. On each broadcast, the inner receiver queries the location service and passes the GPS
 * provider's enabled state to the listener. unregisterReceiver should be called once when
 * monitoring ends; afterwards the context field is null.
 */
package app.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import app.callback.StateListener;

public class GpsStatusMonitor {

    public String providerAction = LocationManager.PROVIDERS_CHANGED_ACTION;
    public ProviderChangeReceiver receiver;

    public Context context;
    public StateListener listener;

    public GpsStatusMonitor(Context context, StateListener listener) {
        this.context = context;
        this.listener = listener;
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(providerAction);
        receiver = new ProviderChangeReceiver();
        context.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        if (context != null) {
            context = null;
        }
    }

    public boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gpsStatus) {
            return true;
        }
        return false;
    }

    public class ProviderChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter only carries this action, so this is a guard; matches treats
            // providerAction as a regular expression.
            if (intent.getAction().matches(providerAction)) {
                if (listener != null) {
                    listener.onStateChanged(isGpsEnabled(context));
                }
            }
        }
    }
}
