/*
 * Adds a setValue operator so delegated var properties can be assigned.
 */
package app.delegates

import kotlin.reflect.KProperty

interface ReadWriteDelegate<T, V : Any?> : PropertyDelegate<T, V> {
    override operator fun getValue(thisRef: T, property: KProperty<*>): V
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
