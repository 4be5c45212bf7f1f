/*
 * A keyed ValueField case whose value is carried as a String.
 */
package fields

data class ObjectValueField(override val key: String, val value: String) : ValueField(key)
