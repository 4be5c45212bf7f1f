/*
 * Wraps one Android sensor type behind start and stop calls and forwards its readings to the
 * callback kept in CallbackHolder. The SensorManager and the default sensor for sensorType are
 * looked up lazily on first use. The start, stop and event-handling methods return early when
 * isSensorAvailable is false. Callers set a listener, call startListening, and later call
 * stopListening.
 */
package sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.calleria.utils.lazyNone

abstract class AbstractSensorListener(context: Context, private val sensorType: Int) : CallbackHolder(), SensorEventListener {

    private val sensorManager: SensorManager by lazyNone { lookupSensorManager(context) }
    /**
     * Reading this also resolves sensorManager, because the lookup goes through it. The value is
     * null when the device has no default sensor of that type.
     */
    private val sensor: Sensor? by lazyNone { lookupDefaultSensor(this@AbstractSensorListener) }

    private fun lookupSensorManager(context: Context): SensorManager {
        return context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    private fun lookupDefaultSensor(listener: AbstractSensorListener): Sensor? {
        return sensorManager.getDefaultSensor(listener.sensorType)
    }

    /**
     * Open so subclasses can change availability. The guards in startListening, stopListening and
     * onSensorChanged all read this property.
     */
    open val isSensorAvailable: Boolean
        get() {
            return sensor != null
        }

    open fun startListening() {
        if (!isSensorAvailable) return
        // Even if an override reports the sensor as available, a null sensor still skips
        // registration.
        sensor?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    open fun stopListening() {
        if (!isSensorAvailable) return
        // Removes this listener from every sensor it was registered for on this manager.
        sensorManager.unregisterListener(this)
    }

    /**
     * @see android.hardware.SensorEventListener.onAccuracyChanged
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * @see android.hardware.SensorEventListener.onSensorChanged
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (!isSensorAvailable) return
        // Events from other sensor types are ignored, and when no listener is set the reading is
        // dropped.
        if (event?.sensor?.type == sensorType) {
            getListener()?.invoke(event.values)
        }
    }
}
