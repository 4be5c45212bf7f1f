/*
 * Sensor listener built on a context, passing 11 to its base constructor.
 */
package app.ui3

import android.content.Context
import sensor.AbstractSensorListener

class ContextPanel(context: Context) : AbstractSensorListener(context, 11)
