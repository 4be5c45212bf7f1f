/*
 * A keyed ValueField case that accepts any Number subtype as its value.
 */
package fields

data class NumberValueField(override val key: String, val value: Number) : ValueField(key)
