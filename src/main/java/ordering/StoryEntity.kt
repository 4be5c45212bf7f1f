/*
 * Holds a story's title, title colour, images and web URL; only the square image may be null.
 */
package ordering

data class StoryEntity(
    val title: String,
    val titleColor: String,
    val imageUrl: String,
    val imageUrlSquare: String?,
    val webUrl: String
)
