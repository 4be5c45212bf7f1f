/*
 * A sealed base for keyed fields, so a when over its subclasses can be exhaustive.
 */
package fields

sealed class ValueField(open val key: String)
