/*
 * Groups a list of categories under an optional title, subtitle and style.
 */
package app.catalog3

 class Section(
    val id: Int,
    val title: String?,
    val style: ColoredText?,
    val subtitle: String?,
    val items: List<Category>
)
