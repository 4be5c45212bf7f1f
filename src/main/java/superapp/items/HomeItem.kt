/*
 * Home list entries: a video with its state, or one see-all button.
 */
package superapp.items

import app.merchant.VideoItemState

sealed class HomeItem {
    data class VideoItem(val video: VideoItemState) : HomeItem()

    data object SeeAllButtonItem : HomeItem()
}
