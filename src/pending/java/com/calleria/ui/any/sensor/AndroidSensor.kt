/*
 * Forwards readings from the device's default sensor of one type to the values callback inherited
 * from SensorValueSource. SensorManager and the sensor are looked up lazily on first use.
 * startListening registers at UI sampling rate and stopListening unregisters, so the two calls
 * should be paired. Each method does nothing when the device has no such sensor.
 */
package com.calleria.ui.any.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.calleria.utils.LazyUtils

/**
 * Wraps an Android hardware sensor of the given type.
 */
internal abstract class AndroidSensor(
    context: Context,
    private val sensorType: Int,
) : SensorValueSource(), SensorEventListener {

    private val sensorManager by LazyUtils.createLazy {
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
    /**
     * Null when the device has no sensor of this type, which isSensorAvailable reports.
     */
    private val sensor by LazyUtils.createLazy {
        sensorManager.getDefaultSensor(sensorType)
    }

    fun isSensorAvailable() = sensor != null

    fun startListening() {
        if (!isSensorAvailable()) return

        sensor?.let {
            sensorManager.registerListener(
                /* listener = */ this,
                /* sensor = */ it,
                /* samplingPeriodUs = */ SensorManager.SENSOR_DELAY_UI,
            )
        }
    }

    fun stopListening() {
        if (!isSensorAvailable()) return

        // Unregisters this listener from every sensor it was registered for.
        sensorManager.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    override fun onSensorChanged(event: SensorEvent?) {
        if (!isSensorAvailable()) return

        // Drops events from other sensor types, and passes the raw values array only when a
        // callback is set.
        if (event?.sensor?.type == sensorType) {
            valuesCallback()?.let { callback ->
                callback(event.values)
            }
        }
    }
}
