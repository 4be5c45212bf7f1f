/*
 * Holds a story's title, its title colour as an Int, an image URL and a web URL.
 */
package story

data class StoryEntity(
    val title: String,
    val titleColor: Int,
    val imageUrl: String,
    val webUrl: String
)
