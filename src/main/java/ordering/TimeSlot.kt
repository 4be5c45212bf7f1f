/*
 * Holds one time slot as preformatted time text with an optional label.
 */
package ordering

class TimeSlot(
    val label: String?,
    val formattedTime: String
)
