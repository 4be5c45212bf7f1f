/*
 * Base delegate that stores one value and lets subclasses veto a write in beforeChange and react
 * to it in afterChange.
 */
package app.delegates

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(
    initialValue: V
) : ReadWriteDelegate<Any?, V> {

    private var value: V = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    /**
     * A false from beforeChange keeps the stored value and skips afterChange, and both hooks
     * receive the value held before the write.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    protected open fun beforeChange(
        property: KProperty<*>,
        oldValue: V,
        newValue: V
    ): Boolean = true

    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    override fun toString(): String = "ObservableProperty(value=$value)"
}
