/*
 * Top-level of wraps a name in a new StringValue.
 */
package values

fun of(name: String): StringValue =
  StringValue(name)
