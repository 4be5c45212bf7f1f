package app.delegates

import kotlin.reflect.KProperty

/**
 * Adds the write side; implementations decide whether a write is kept.
 */
interface ReadWriteDelegate<T, V : Any?> : PropertyDelegate<T, V> {
    override fun getValue(thisRef: T, property: KProperty<*>): V
    fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
