/*
 * Has the same shape as StringValueField, but as a separate data class it never equals one.
 */
package fields

data class StringReadOnlyValueField(override val key: String, val value: String) : ValueField(key)
