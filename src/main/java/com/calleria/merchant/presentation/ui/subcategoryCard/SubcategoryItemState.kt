package com.calleria.merchant.presentation.ui.subcategoryCard

/**
 * Represents the rendering state of a single subcategory card in [SubcategoryListItem].
 *
 * - [LoadingState] — shows a shimmer placeholder while data is loading.
 * - [DataState] — carries a merchant identifier, image URL, localised names, and
 *   selection/enabled flags used for single-selection behaviour.
 */
sealed interface SubcategoryItemState {

    /**
     * Card content ready to display.
     *
     * @param merchantId unique merchant identifier used as the item key
     * @param imageUrl URL of the subcategory image
     * @param name display name (locale-dependent)
     * @param englishName English equivalent of [name]
     * @param isSelected `true` if this card is currently selected
     * @param isEnabled `true` if this card can be interacted with (false when another card is selected)
     */
    data class DataState(
        val merchantId: Int,
        val imageUrl: String,
        val name: String,
        val englishName: String,
        val isSelected: Boolean = false,
        val isEnabled: Boolean = true
    ) : SubcategoryItemState

    /** Placeholder shown while the subcategory data is loading. */
    data object LoadingState : SubcategoryItemState

}
