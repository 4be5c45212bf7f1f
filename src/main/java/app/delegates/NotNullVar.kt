/*
 * Holds a value that stays null until the first assignment, and any read before then throws
 * IllegalStateException naming the property.
 */
package app.delegates

import kotlin.reflect.KProperty

internal class NotNullVar<T : Any> : ReadWriteDelegate<Any?, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    /**
     * Reports the uninitialized state as text instead of throwing, unlike getValue.
     */
    override fun toString(): String = "NotNullProperty(" +
            (if (value != null) "value=$value" else "value not initialized yet") + ")"
}
