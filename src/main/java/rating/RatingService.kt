package rating

import com.calleria.albevo.R

/**
 * The reasons a low order rating can be given on the rating sheet: each is its text resource and
 * its position in the list (the position the sheet reports back when a reason is ticked).
 */
class RatingService {

    fun reasons(): List<Pair<Int, Int>> = REASONS.mapIndexed { position, textRes -> textRes to position }

    private companion object {
        val REASONS = listOf(
            R.string.order_rate_reason_1,
            R.string.order_rate_reason_2,
            R.string.order_rate_reason_3,
            R.string.order_rate_reason_4,
            R.string.order_rate_reason_5,
        )
    }
}
