/*
 * Turns a tag list response into tag items: it maps the data on success and otherwise raises an
 * exception that reflects the response status.
 */
package tags.mapper

import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem
import galdaDor.data.entity.TagDto

class TagMapper {

    /**
     * Every tag needs an id, a name and an English name; one bad tag fails the whole list.
     */
    private fun toTagItem(dto: TagDto): TagItem {
        val id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id")
        val name = dto.name ?: throw MappingException(dto.toString(), "name")
        val engName = dto.englishName ?: throw MappingException(dto.toString(), "english_name")
        return TagItem(id, name, engName)
    }

    fun toTagItems(
        response: BaseResponse<List<TagDto>>,
    ): List<TagItem> {
        // Status is compared exactly. "SUCCESS" with null data, and any status other than
        // "SUCCESS" or "ERROR", both give MappingException. "ERROR" gives BackendException with
        // the message and the error code, or null when error is absent.
        return when (response.status) {
            "SUCCESS" -> {
                response.data?.map { toTagItem(it) } ?: throw MappingException(
                    response.toString(), "data"
                )
            }

            "ERROR" -> throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }
}
