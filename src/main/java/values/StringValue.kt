/*
 * Equality and hash use only the string, and toString returns that string unchanged.
 */
package values

class StringValue(override val value: String) : Value {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StringValue) return false
    return value == other.value
  }

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = value
}
