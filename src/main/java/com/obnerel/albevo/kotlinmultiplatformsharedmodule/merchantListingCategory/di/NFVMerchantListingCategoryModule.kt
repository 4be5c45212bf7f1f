/*
 * Koin module that wires the merchant listing stack: the API, the repository whose constructor
 * needs that API and a MerchantDtoMapper from the graph, and the data source.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchantListingCategory.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchantListingCategory.data.network.NFVMerchantListingCategoryApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchantListingCategory.data.repository.NFVMerchantListingCategoriesRepository
import merchant.listing.repository.MerchantListingCategoryDataSource
import merchant.listing.repository.MerchantListingCategoryDataSourceImpl
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val merchantListingModule = module {

    factoryOf(::NFVMerchantListingCategoryApi)

    factoryOf(::NFVMerchantListingCategoriesRepository)

    // Injecting MerchantListingCategoryDataSource yields this implementation; as with every entry
    // here, factoryOf builds a new instance on each request.
    factoryOf(::MerchantListingCategoryDataSourceImpl) bind MerchantListingCategoryDataSource::class

}
