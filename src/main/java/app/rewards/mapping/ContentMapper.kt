/*
 * Maps a backend FAQ list response into Banner models: "Card" entries become gradient banners and
 * "Topic" entries become text banners. An entry with any other type, or one lacking a field its
 * banner needs, is dropped rather than failing the list. Only a bad status or missing data throws.
 */
package app.rewards.mapping

import app.model2.BaseResponse
import app.rewards.dto.FAQDto
import app.rewards.model.Banner
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException

class ContentMapper {
    private fun FAQDto?.toContent(): Banner? {
        if (this == null) return null
        // Each ?: return null exits toContent, so a Card without backgroundColorFrom, for example,
        // yields null and is skipped.
        return when (type) {
            "Card" -> Banner.GradientBanner(
                title ?: return null,
                description ?: return null,
                image ?: return null,
                backgroundColorTo ?: return null,
                backgroundColorFrom ?: return null
            )

            "Topic" -> Banner.TextBanner(
                title ?: return null,
                description ?: return null
            )

            else -> null
        }
    }

    fun toContents(response: BaseResponse<List<FAQDto>>): List<Banner> {
        return when (response.status) {
            "SUCCESS" -> (response.data ?: throw MappingException(response.toString(), "data"))
                .mapNotNull { it.toContent() }

            "ERROR" -> throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }
}
