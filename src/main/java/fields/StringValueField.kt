/*
 * A keyed String field that differs from StringReadOnlyValueField only by its type.
 */
package fields

data class StringValueField(override val key: String, val value: String) : ValueField(key)
