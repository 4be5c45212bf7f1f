package ui

import kotlin.properties.ReadWriteProperty

/**
 * A read/write property delegate (the preference delegates in com.calleria.utils.delegate implement it).
 */
interface ReadWriteDelegate<in R, T> : ReadWriteProperty<R, T>
