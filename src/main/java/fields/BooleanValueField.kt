/*
 * A keyed ValueField case whose value is a Boolean.
 */
package fields

data class BooleanValueField(override val key: String, val value: Boolean) : ValueField(key)
