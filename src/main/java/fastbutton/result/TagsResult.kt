/*
 * Models tag loading as exactly one of three states: in progress, a list of tags, or a failure.
 */
package fastbutton.result

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem

sealed interface TagsResult {
    object Loading : TagsResult
    data class Success(val tags: List<TagItem>) : TagsResult
    data class Error(val error: Throwable) : TagsResult
}
