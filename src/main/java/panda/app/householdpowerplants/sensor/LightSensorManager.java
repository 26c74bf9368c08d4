/*
 * Wraps the Android light sensor in one shared instance. start registers it with the default light
 * sensor at the normal rate, and each reading's first value (lux) goes to the listener set by
 * setLightListener. stop unregisters it. The listener can be set or replaced at any time, and
 * readings that arrive while none is set are dropped.
 */
package panda.app.householdpowerplants.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 光线传感器: tells its listener the light level, in lux, while started
 */
public class LightSensorManager implements SensorEventListener {

    private static final LightSensorManager instance = new LightSensorManager();
    private SensorManager sensorManager;
    private LightListener lightListener;

    public interface LightListener {
        void onLightChanged(float lux);
    }

    public static LightSensorManager getInstance() {
        return instance;
    }

    public void start(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // A device without a light sensor registers nothing, so the listener is never called.
        if (lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void setLightListener(LightListener lightListener) {
        this.lightListener = lightListener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lightListener != null && event.sensor.getType() == Sensor.TYPE_LIGHT) {
            lightListener.onLightChanged(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
