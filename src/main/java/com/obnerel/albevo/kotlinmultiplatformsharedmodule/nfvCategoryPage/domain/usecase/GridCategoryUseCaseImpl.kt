/*
 * Sends each grid query and the refresh straight to the repository, so results reflect the
 * repository's current grid configuration.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.repository.GridCategoryRepository
import kotlinx.coroutines.runBlocking

class GridCategoryUseCaseImpl(
    private val repository: GridCategoryRepository
) : GridCategoryUseCase {

    /**
     * runBlocking blocks the calling thread until the repository answers, so avoid calling this
     * from a coroutine or the main thread.
     */
    override fun blockingCheckCategoryHasGrid(categoryId: Int): Boolean = runBlocking {
        repository.isGridCategory(categoryId)
    }

    override suspend fun checkCategoryHasGrid(categoryId: Int): Boolean {
        return repository.isGridCategory(categoryId)
    }

    override suspend fun refreshGrids() {
        repository.loadGridConfiguration()
    }
}
