package marketplace.tagfilters

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.StateFlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toStateFlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.repository.TagFiltersRepository
import fastbutton.result.TagsResult

class TagFilterStoreImpl(
    private val tagFiltersRepository: TagFiltersRepository
) : TagFilterStore {

    /**
     * Built once when the store is created, so every caller of getTagFilters shares this one
     * wrapper rather than a fresh flow per call.
     */
    private val tagFilters: StateFlowWrapper<TagsResult?> = tagFiltersRepository.state.toStateFlowWrapper()

    override fun getTagFilters(): StateFlowWrapper<TagsResult?> = tagFilters

    override fun selectTagFilter(marketplaceCategoryId: String, tagFilterId: Int) {
        // Selection is only forwarded; the store keeps no copy, so any change is expected to reach
        // callers through the repository's flow.
        tagFiltersRepository.fetchTagFilters(marketplaceCategoryId, tagFilterId)
    }
}
