/*
 * Single placeholder entry in the recommendation list; it carries no data.
 */
package valvabex

data object RecommendationValvabexLoadingUiItem : RecommendationValvabexUiItem
