package merchant.mapping

import app.catalog.dto.OrientationDto
import com.calleria.core.merchant.entity.VariantOrientation

/**
 * Reads a category's "variant_info": orientation 1 is RIGHT, any other value LEFT; no variant info
 * gives null, so callers can tell it apart from LEFT.
 */
class Review {

    fun mapOrientation(dto: OrientationDto?): VariantOrientation? = when {
        dto == null -> null
        dto.orientation == 1 -> VariantOrientation.RIGHT
        else -> VariantOrientation.LEFT
    }
}
