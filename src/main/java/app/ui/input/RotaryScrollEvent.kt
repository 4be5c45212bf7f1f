package app.ui.input

/**
 * A RotaryScrollEvent represents the data associated with a scroll event originating from
 * a rotary button.
 *
 * @param verticalScrollPixels the distance to scroll vertically, in pixels
 * @param horizontalScrollPixels the distance to scroll horizontally, in pixels
 * @param uptimeMillis the time that the scroll event was triggered
 * @param deviceId the id of the input device that triggered this event.
 */
class RotaryScrollEvent internal constructor(
    private val verticalScrollPixels: Float,
    private val horizontalScrollPixels: Float,
    private val uptimeMillis: Long,
    private val deviceId: Int,
) {
    /**
     * Two events are equal only when all four fields match; Float fields are compared with !=, so
     * NaN pixel values never match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RotaryScrollEvent) {
            if (other.verticalScrollPixels != this.verticalScrollPixels) return false
            if (other.horizontalScrollPixels != this.horizontalScrollPixels) return false
            if (other.uptimeMillis != this.uptimeMillis) return false
            if (other.deviceId != this.deviceId) return false
            return true
        }
        return false
    }

    /**
     * Combines the same four fields as equals in the same order, so equal events always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    override fun toString(): String = "RotaryScrollEvent(" +
            "verticalScrollPixels=$verticalScrollPixels," +
            "horizontalScrollPixels=$horizontalScrollPixels," +
            "uptimeMillis=$uptimeMillis," +
            "deviceId=$deviceId)"
}
