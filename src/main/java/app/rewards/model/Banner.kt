/*
 * A sealed banner type in which every banner carries a title and description. TextBanner adds
 * nothing more, while GradientBanner adds an image and two background colour strings, one "from"
 * and one "to".
 */
package app.rewards.model

sealed class Banner(
    val title: String,
    val description: String,
) {
    class TextBanner(
        title: String,
        description: String,
    ) : Banner(title, description)

    class GradientBanner(
        title: String,
        description: String,
        val image: String,
        val backgroundColorTo: String,
        val backgroundColorFrom: String,
    ) : Banner(title, description)
}
