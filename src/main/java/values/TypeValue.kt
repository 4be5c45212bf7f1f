/*
 * Names a KClass by its full name from Koin's getFullName and compares instances by that name.
 */
package values

import kotlin.reflect.KClass
import org.koin.ext.getFullName

internal class TypeValue(private val type: KClass<*>) : Value {
  override val value: String = type.getFullName()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Exact class check, so a StringValue holding the same text is never equal.
    if (other == null || javaClass != other.javaClass) return false
    other as TypeValue
    return value == other.value
  }

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = value
}
