/*
 * Read-only delegate contract whose getValue operator backs Kotlin's by syntax.
 */
package app.delegates

import kotlin.reflect.KProperty

interface PropertyDelegate<T, V : Any?> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
