package values

/**
 * Something identified by a string [value].
 */
interface Value {
  /**
   * Equality of implementations is decided by this string.
   */
  val value: String
}
