/*
 * Serves as a ProductListProvider by fetching service blocks and mapping each to a Section with
 * ProductDtoMapper.mapProduct.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.superAppServices.data

import app.catalog3.Section
import app.product.catalog.ProductListProvider
import productview.ProductDtoMapper

class SuperAppServicesRepositoryImpl(
    private val superAppServicesApi: SuperAppServicesApi,
    private val superAppBoxMapper: ProductDtoMapper
) : ProductListProvider {

    /**
     * Null data gives an empty list; exceptions are not caught.
     */
    override suspend fun fetchProducts(): List<Section> =
        superAppServicesApi.getSuperAppServices().data?.map(superAppBoxMapper::mapProduct) ?: emptyList()
}
