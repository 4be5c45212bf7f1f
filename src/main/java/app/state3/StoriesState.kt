/*
 * Models the stories section's UI states as a closed set: default, loaded with entity items,
 * loading with placeholder items, or hidden. Every state except Hide also carries whether the
 * delivery info banner shows, so a when over StoriesState needs a Hide branch that has no banner
 * flag.
 */
package app.state3

import story2.EntityStoryItem
import story2.PlaceholderStoryItem

sealed class StoriesState {
    data class StoriesDefault(
        val showDeliveryInfoBanner: Boolean
    ) : StoriesState() {
        /**
         * Logged names end in "State", so StoriesDefault(true) prints as
         * "StoriesDefaultState(showDeliveryInfoBanner=true)".
         */
        override fun toString(): String {
            return "StoriesDefaultState(" +
                    "showDeliveryInfoBanner=$showDeliveryInfoBanner" +
                    ")"
        }
    }

    data class StoriesSuccess(
        val stories: List<EntityStoryItem>,
        val showDeliveryInfoBanner: Boolean,
    ) : StoriesState() {
        override fun toString(): String {
            return "StoriesSuccessState(" +
                    "stories=$stories, " +
                    "showDeliveryInfoBanner=$showDeliveryInfoBanner)"
        }
    }

    data class StoriesLoading(
        val stories: List<PlaceholderStoryItem>,
        val showDeliveryInfoBanner: Boolean,
    ) : StoriesState() {
        override fun toString(): String {
            return "StoriesLoadingState(" +
                    "stories=$stories, " +
                    "showDeliveryInfoBanner=$showDeliveryInfoBanner" +
                    ")"
        }
    }

    data object Hide : StoriesState() {
        override fun toString(): String {
            return "Hide"
        }
    }
}
