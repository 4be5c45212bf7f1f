package sensor

import android.content.Context
import android.hardware.Sensor

/**
 * The device's rotation-vector sensor, which turns the user's marker on the merchants map.
 */
class RotationVectorSensor(context: Context) : AbstractSensorListener(context, Sensor.TYPE_ROTATION_VECTOR)
