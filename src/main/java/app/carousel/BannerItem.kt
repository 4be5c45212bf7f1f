package app.carousel

/**
 * Any item shown as a banner must supply a label.
 */
interface BannerItem {
    val label: String

    /** The picture the carousel loads for the item. */
    val imageUrl: String
}
