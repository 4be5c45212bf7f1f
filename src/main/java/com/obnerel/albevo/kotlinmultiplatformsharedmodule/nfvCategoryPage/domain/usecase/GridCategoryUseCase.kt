/*
 * Tells whether a category uses a grid layout, in blocking or suspending form, and reloads the
 * grid data.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase

interface GridCategoryUseCase {
    fun blockingCheckCategoryHasGrid(categoryId: Int): Boolean
    suspend fun checkCategoryHasGrid(categoryId: Int): Boolean
    suspend fun refreshGrids()
}
