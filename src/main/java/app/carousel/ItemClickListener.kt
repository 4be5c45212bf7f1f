/*
 * Callback that receives a tapped carousel item together with its adapter position.
 */
package app.carousel

fun interface ItemClickListener {
	fun onItemClick(position: Int, item: BannerItem)
}
