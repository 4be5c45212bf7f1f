/*
 * Turns rotation-vector sensor readings into a compass azimuth in degrees and passes it to an
 * optional listener. Each reading from the CallbackHolder is converted to a rotation matrix and
 * then to orientation angles, and only the azimuth, orientation[0], is reported.
 */
package com.albevo.feature_merchants_map.presentation.map

import android.hardware.SensorManager
import sensor.CallbackHolder

class OrientationTracker(rotationVectorSensor: CallbackHolder) {
    private var orientation = FloatArray(3)
    internal var listener: ((Float) -> Unit)? = null

    private val azimuthRadians: Float
        get() = orientation[0]

    private val azimuthDegrees: Float
        get() = normalizeDegrees(azimuthRadians)

    init {
        rotationVectorSensor.setListener {
            updateOrientation(it)
        }
    }

    private fun normalizeDegrees(value: Float): Float {
        // Adding 360 before the modulo moves negative angles into the range 0 to 360; for example,
        // -90° becomes 270°.
        return ((Math.toDegrees(value.toDouble()) + 360.0) % 360.0).toFloat()
    }

    private fun updateOrientation(rotationVector: FloatArray) {
        val rotationMatrix = FloatArray(9)

        SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector)
        SensorManager.getOrientation(rotationMatrix, orientation)
        listener?.invoke(azimuthDegrees)
    }

    fun setListener(listener: ((Float) -> Unit)?){
        this.listener = listener
    }
}
