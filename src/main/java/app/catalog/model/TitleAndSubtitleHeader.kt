package app.catalog.model

/**
 * A block header of a title with a subtitle under it (the "nothing found" block).
 */
class TitleAndSubtitleHeader(val title: String, val subtitle: String)
