/*
 * Holds one LocalTime in a Serializable wrapper.
 */
package com.calleria.ui.components.wheelpicker

import java.io.Serializable
import java.time.LocalTime

class TimeSlot(val data: LocalTime) : Serializable
