/*
 * Main and secondary text of a place entry, both nullable.
 */
package places

data class StructuredFormatting(val mainText: String?,
                                val secondaryText: String?)
