/*
 * Data class holding a message as an ordered list of styled parts.
 */
package app.catalog3

data class StyledMessage(val parts: List<StyledText>)
