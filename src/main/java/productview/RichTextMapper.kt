/*
 * Maps styled text spans to a StyledMessage and returns null for a null or empty list. A span's
 * missing text becomes empty, and a missing style becomes REGULAR.
 */
package productview

import app.catalog3.StyledMessage
import app.catalog3.StyledText
import app.data.dto.StyledTextDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.TextStyle

class RichTextMapper {
    fun mapSpans(spans: List<StyledTextDto>?): StyledMessage? {
        return spans.orEmpty().map(::mapSpan).takeIf { it.isNotEmpty() }?.let { StyledMessage(it) }
    }

    private fun mapSpan(span: StyledTextDto): StyledText {
        return StyledText(
            text = span.text.orEmpty(),
            style = span.style?.let { TextStyle.fromApiValue(it) } ?: TextStyle.REGULAR
        )
    }
}
