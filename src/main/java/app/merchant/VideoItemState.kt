/*
 * One video with its URL, an optional thumbnail, and an optional linked product or merchant.
 */
package app.merchant

data class VideoItemState(
  val id: Int,
  val name: String?,
  val videoUrl: String,
  val thumbUrl: String?,
  val product: Product2?,
  val merchant: Merchant2?
)
