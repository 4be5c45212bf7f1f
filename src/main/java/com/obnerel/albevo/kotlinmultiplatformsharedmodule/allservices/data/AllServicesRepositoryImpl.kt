/*
 * Acts as the fast-button source by fetching all services and turning each entry of the response
 * data into a product item.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.allservices.data

import fastbutton.source.FastButtonSource
import product.mapping.ProductDtoMapper

internal class AllServicesRepositoryImpl(
    private val allServicesApi: AllServicesApi,
    private val serviceBoxMapper: ProductDtoMapper
) : FastButtonSource {
    /**
     * Mapping is one to one and keeps order, so an empty data list gives an empty result.
     */
    override suspend fun fetchGaldaDor() = allServicesApi.getAllServices()
        .data.map { dto ->
            serviceBoxMapper.toProductItem(dto)
        }
}
