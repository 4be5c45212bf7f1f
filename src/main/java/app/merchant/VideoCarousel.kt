/*
 * Video carousel with the same fields as ShortVideoState.
 */
package app.merchant

data class VideoCarousel(
  val title: String?,
  val feedId: String?,
  val videoList: List<VideoItemState>?
)
