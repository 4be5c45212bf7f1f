package valvabex

/** A cell of the valvabex recommendations row: a loaded recommendation or its loading placeholder. */
sealed interface RecommendationValvabexUiItem
