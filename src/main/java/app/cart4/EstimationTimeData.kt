/*
 * Pairs a raw integer estimation time with its display text and compares instances by both values.
 */
package app.cart4

class EstimationTimeData(val estimationTimeRaw: Int, val estimationTime: String) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EstimationTimeData) return false

		if (estimationTimeRaw != other.estimationTimeRaw) return false
		if (estimationTime != other.estimationTime) return false

		return true
	}

	/**
	 * Starts from the raw value and adds the text's hash, so raw 5 gives 31*5 = 155 plus the
	 * text's hash.
	 */
	override fun hashCode(): Int {
		var result = estimationTimeRaw
		result = 31 * result + estimationTime.hashCode()
		return result
	}

	override fun toString(): String {
		return "EstimationTimeData(estimationTimeRaw=$estimationTimeRaw, estimationTime=$estimationTime)"
	}
}
