/*
 * Detects shakes from the default accelerometer and notifies an OnShakeListener. The constructor
 * registers this object with the sensor manager at game rate. Each event, at most one per 50 ms,
 * is compared with the stored previous reading, and a large enough change relative to the elapsed
 * time fires onShake. unregisterSensor stops the events.
 */
package app.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
    public Context context;

    public SensorManager sensorManager;
    public Sensor accelerometer;

    public OnShakeListener listener;

    public long lastUpdateTime;
    public float lastX;
    public float lastY;
    public float lastZ;

    public final int shakeThreshold = 5000;
    public final int minInterval = 50;

    public ShakeDetector(Context context) {
        this.context = context;
        registerSensor();
    }

    public void registerSensor() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // On a device without an accelerometer nothing is registered, so no shake is ever
        // reported.
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregisterSensor() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - lastUpdateTime;
        // Events that arrive sooner than minInterval are dropped without updating the stored
        // reading or time.
        if (duration < minInterval) {
            return;
        }
        lastUpdateTime = currentTime;

        float currentX = event.values[0];
        float currentY = event.values[1];
        float currentZ = event.values[2];
        float deltaX = currentX - lastX;
        float deltaY = currentY - lastY;
        float deltaZ = currentZ - lastZ;
        lastX = currentX;
        lastY = currentY;
        lastZ = currentZ;

        // The length of the change vector is divided by the elapsed milliseconds and multiplied by
        // 10000. Example: a change of 3 over 60 ms gives 3/60*10000 = 500, below the 5000
        // threshold; a change of 30 over 60 ms gives 5000 and fires.
        double speed = (Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / duration) * 10000;
        if (speed >= shakeThreshold) {
            if (listener != null) {
                listener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    public void setListener(OnShakeListener listener) {
        this.listener = listener;
    }

    public interface OnShakeListener {
        void onShake();
    }
}
