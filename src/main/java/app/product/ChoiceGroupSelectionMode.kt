/*
 * Closes the set of selection modes a choice group can use, and ties each one to its matching
 * ChoiceGroupSelectionModeType value.
 */
package app.product

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ChoiceGroupSelectionModeType

/**
 * The type value is private, so only code inside this sealed class can read it.
 */
sealed class ChoiceGroupSelectionMode(
    private val selectionModeType: ChoiceGroupSelectionModeType
) {

    object Multiple : ChoiceGroupSelectionMode(
        selectionModeType = ChoiceGroupSelectionModeType.MULTIPLE
    )

    object SingleRequired : ChoiceGroupSelectionMode(
        selectionModeType = ChoiceGroupSelectionModeType.SINGLE_REQUIRED
    )

    object SingleOptional : ChoiceGroupSelectionMode(
        selectionModeType = ChoiceGroupSelectionModeType.SINGLE_OPTIONAL
    )

    /**
     * Only MinMax carries extra data; as a data class, two instances with equal min and max
     * compare equal.
     */
    data class MinMax(
        val min: Int,
        val max: Int
    ) : ChoiceGroupSelectionMode(
        selectionModeType = ChoiceGroupSelectionModeType.MIN_MAX
    )
}
