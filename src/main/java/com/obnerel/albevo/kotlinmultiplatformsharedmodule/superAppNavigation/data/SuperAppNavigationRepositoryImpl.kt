/*
 * Implements SuperAppNavigationRepository over SuperAppNavigationApi, mapping each
 * SuperAppBlockDto through ProductDtoMapper.mapProduct into a Section, in server order.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.superAppNavigation.data

import app.catalog3.Section
import app.cart.items.SuperAppNavigationRepository
import productview.ProductDtoMapper

class SuperAppNavigationRepositoryImpl(
    private val superAppNavigationApi: SuperAppNavigationApi,
    private val superAppBoxMapper: ProductDtoMapper
) : SuperAppNavigationRepository {

    /**
     * Null data gives an empty list; request or decoding failures propagate to the caller.
     */
    override suspend fun load(): List<Section> =
        superAppNavigationApi.getSuperAppNavigation().data?.map(superAppBoxMapper::mapProduct) ?: emptyList()
}
