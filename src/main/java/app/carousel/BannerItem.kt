package app.carousel

/**
 * Any item shown as a banner must supply a label.
 */
interface BannerItem {
    val label: String
}
