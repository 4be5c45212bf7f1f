package place.remote

import places.StructuredFormatting

data class StructuredFormattingRemote(
    @p6.c_2("main_text") val mainText: String?,
    @p6.c_2("secondary_text") val secondaryText: String?
) {
    /**
     * Both texts may be null; nothing is validated here.
     */
    fun toStructuredFormatting(): StructuredFormatting =
        StructuredFormatting(mainText, secondaryText)
}
