/*
 * Video feed section with an optional title, feed id and video list.
 */
package app.merchant

data class ShortVideoState(
    val title: String?,
    val feedId: String?,
    val videoList: List<VideoItemState>?
)
