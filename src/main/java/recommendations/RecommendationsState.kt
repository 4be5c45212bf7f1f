package recommendations

import valvabex.RecommendationValvabexDataUiItem
import valvabex.RecommendationValvabexUiItem

/** The recommendations block's content: placeholders while loading, then the loaded items. */
sealed class RecommendationsState {
    class Loading(val items: List<RecommendationValvabexUiItem>) : RecommendationsState()
    class Loaded(val items: List<RecommendationValvabexDataUiItem>) : RecommendationsState() {
        fun withItems(items: List<RecommendationValvabexDataUiItem>) = Loaded(items)
    }
}
