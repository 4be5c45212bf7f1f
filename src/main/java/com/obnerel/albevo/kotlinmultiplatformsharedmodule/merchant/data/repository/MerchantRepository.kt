/*
 * Fetches merchant catalog data from a remote API and turns the response DTOs into catalog and
 * domain models through injected mappers. Each public method switches to Dispatchers.IO, calls one
 * API endpoint and maps the result. Most of them wrap that in a try block that reports
 * MappingException to the ErrorReporter and rethrows every exception, so callers always see the
 * failure. Endpoints that return a status, message, data and error envelope have that status
 * checked before mapping. The three category-product methods share the private
 * mapCategoryProducts, which hands the caller's page number to each subcategory mapping as its
 * sort order.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.data.repository

import app.common2.isTrue
import app.common2.orZero
import app.mapper.merchant.CatalogMapper
import app.mapper.merchant.MerchantCategoriesMapper
import app.mapper.merchant.MerchantDetailMapper
import app.mapper.merchant.MerchantMapper
import app.mapper.merchant.MerchantProductsMapper
import app.mapper.merchant.MerchantSummaryMapper
import app.mapper.merchant.ProductMapper
import app.merchant.catalog.MenuCategory
import app.merchant.catalog.MerchantDetails
import app.merchant.catalog.MerchantPopularProduct
import app.merchant.catalog.MerchantPrimeCategory
import app.merchant.catalog.MerchantBrimeDex
import app.merchant.catalog.SubGroupCategory
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.data.api.MerchantApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.Merchant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper3.ProductMapper as ProductDataMapper
import merchant.data.entity.BusinessUnitIdRequestBody
import merchant.data.entity.CategoryListRequestBody
import merchant.data.entity.MenuIdRequestBody
import merchant.data.entity.MenuWithPagingRequestBody
import merchant.data.entity.MerchantIdRequestBody
import merchant.data.entity.SubGroupCategoryDto

/**
 * Holds no mutable state, only the API and the mappers. Several field names differ from their
 * types; for example, categoryListMapper is a MerchantSummaryMapper and merchantDetailsV3Mapper is
 * a MerchantCategoriesMapper. Go by the type when tracing a mapping.
 */
class MerchantRepository(
    private val merchantApi: MerchantApi,
    private val categoryListMapper: MerchantSummaryMapper,
    private val productsMapper: MerchantProductsMapper,
    private val merchantDetailsMapper: MerchantDetailMapper,
    private val productDataMapper: ProductDataMapper,
    private val merchantMapper: MerchantMapper,
    private val merchantPopularProductMapper: ProductMapper,
    private val primeCategoryMapper: CatalogMapper,
    private val merchantDetailsV3Mapper: MerchantCategoriesMapper,
    private val nonFatalErrorLogger: ErrorReporter
) {

    /**
     * categoryId and pageId go in the request body, while appVersion is passed to the API call as
     * a separate argument. A null subcategories or recommendations list becomes an empty list, and
     * a null name or englishName becomes an empty string.
     */
    suspend fun getCategoryList(categoryId: Int?, pageId: Int?, appVersion: Int?): MenuCategory {
        return withContext(Dispatchers.IO) {
            try {
                merchantApi.postCategoryList(
                    CategoryListRequestBody(categoryId = categoryId, pageId = pageId),
                    appVersion
                )
                    .run {
                        // The named and positional arguments are mixed here. The positional ones
                        // compile only because they sit in the constructor's own parameter order,
                        // so reordering these lines can break the call or shift values into the
                        // wrong parameters.
                        MenuCategory(
                            name = name.orEmpty(),
                            englishName = englishName.orEmpty(),
                            isActive.isTrue(),
                            subcategories?.map {
                                categoryListMapper.mapSimpleEntity(it)
                            }.orEmpty(),
                            recommendations = recommendations?.map {
                                // Each recommendation is mapped with the requested categoryId,
                                // which may be null, rather than with an id taken from the
                                // response.
                                categoryListMapper.mapCategory(categoryId, it)
                            }.orEmpty()
                        )
                    }
            } catch (mappingException: Exception) {
                if (mappingException is MappingException) nonFatalErrorLogger.report(
                    mappingException
                )
                throw mappingException
            }
        }
    }

    /**
     * page is not sent to the API. It is used only in mapping, as the sort order for the products
     * of each subcategory.
     */
    suspend fun getMainCategoryProducts(menuId: Int, page: Int): SubGroupCategory {
        return withContext(Dispatchers.IO) {
            try {
                merchantApi.postMainCategoryProducts(MenuIdRequestBody(menuId = menuId))
                    .run {
                        mapCategoryProducts(
                            dto = this,
                            page = page
                        )
                    }
            } catch (mappingException: Exception) {
                if (mappingException is MappingException) nonFatalErrorLogger.report(
                    mappingException
                )
                throw mappingException
            }
        }
    }

    suspend fun getMerchantDetails(merchantId: Int, appVersion: Int): MerchantDetails {
        return withContext(Dispatchers.IO) {
            try {
                // run hands the response to toMerchantCatalog as its argument, so the mapper sees
                // the whole response object.
                merchantApi.postMerchantDetails(MerchantIdRequestBody(merchantId), appVersion)
                    .run(merchantDetailsMapper::toMerchantCatalog)
            } catch (mappingException: Exception) {
                if (mappingException is MappingException) nonFatalErrorLogger.report(
                    mappingException
                )
                throw mappingException
            }
        }
    }

    suspend fun getMerchantNearestBranch(brandId: String): MerchantDetails {
        return withContext(Dispatchers.IO) {
            try {
                // The String brandId is sent in a BusinessUnitIdRequestBody rather than as a
                // numeric merchant id. The result goes through the same mapper as
                // getMerchantDetails.
                merchantApi.postMerchantNearestBranch(BusinessUnitIdRequestBody(brandId = brandId))
                    .run(merchantDetailsMapper::toMerchantCatalog)
            } catch (mappingException: Exception) {
                if (mappingException is MappingException) nonFatalErrorLogger.report(
                    mappingException
                )
                throw mappingException
            }
        }
    }

    suspend fun getMerchantProducts(menuId: Int, page: Int): List<ProductData> {
        return withContext(Dispatchers.IO) {
            try {
                // Unlike getMainCategoryProducts, the page is sent to the API here. A null data
                // list yields an empty result.
                merchantApi.postMerchantProducts(MenuWithPagingRequestBody(menuId, page))
                    .run {
                        data?.map {
                            productDataMapper.mapProduct(it)
                        }.orEmpty()
                    }
            } catch (mappingException: Exception) {
                if (mappingException is MappingException) nonFatalErrorLogger.report(
                    mappingException
                )
                throw mappingException
            }
        }
    }

    suspend fun getPopularCategoryProducts(categoryId: Int, page: Int): SubGroupCategory {
        return withContext(Dispatchers.IO) {
            try {
                merchantApi.getPopularCategoryProducts(categoryId)
                    .run {
                        // Any status other than "SUCCESS", including "ERROR" or null, throws a
                        // plain Exception carrying the response message. That exception is not a
                        // MappingException, so it is rethrown without being reported.
                        if (this.status != "SUCCESS") throw Exception(this.message)
                        when (status) {
                            "SUCCESS" -> {
                                // A "SUCCESS" response with null data throws a MappingException
                                // that records the response's toString and the missing field name
                                // "data". The catch below reports it.
                                val categoryDto = data
                                    ?: throw MappingException(toString(), "data")
                                mapCategoryProducts(
                                    dto = categoryDto,
                                    page = page
                                )
                            }
                            "ERROR" -> throw BackendException(message = message, errorCode = error?.code)
                            else -> throw MappingException(toString(), "status")
                        }
                    }
            } catch (mappingException: Exception) {
                if (mappingException is MappingException) {
                    nonFatalErrorLogger.report(mappingException)
                }
                throw mappingException
            }
        }
    }

    suspend fun getPopularProducts(id: Int): List<MerchantPopularProduct> {
        return withContext(Dispatchers.IO) {
            try {
                // There is no status check on this response. A null data list simply becomes an
                // empty list.
                merchantApi.getPopularProducts(id)
                    .run {
                        data?.map {
                            merchantPopularProductMapper.toProduct(it)
                        }.orEmpty()
                    }
            } catch (mappingException: Exception) {
                if (mappingException is MappingException) nonFatalErrorLogger.report(
                    mappingException
                )
                throw mappingException
            }
        }
    }

    /**
     * There is no try block here, so a failure from the API or from toCatalog propagates without
     * being reported. Only a non-"SUCCESS" status is turned into a plain Exception with the
     * response message.
     */
    suspend fun getPrimeCategory(id: Int): MerchantPrimeCategory {
        return withContext(Dispatchers.IO) {
            merchantApi
                .getPrimeCategory(id)
                .run {
                    if (this.status != "SUCCESS") throw Exception(this.message)
                    // The whole response, not just its data, is given to toCatalog.
                    primeCategoryMapper.toCatalog(this)
                }
        }
    }

    suspend fun getPromotionalCategoryProducts(
        categoryId: Int,
        page: Int
    ): SubGroupCategory {
        return withContext(Dispatchers.IO) {
            try {
                // This follows the same flow as getPopularCategoryProducts but calls the
                // promotional endpoint. It shares mapCategoryProducts, so the page also only sets
                // the sort order here.
                merchantApi.getPromotionalCategoryProducts(categoryId)
                    .run {
                        if (this.status != "SUCCESS") throw Exception(this.message)
                        when (status) {
                            "SUCCESS" -> {
                                val categoryDto = data
                                    ?: throw MappingException(toString(), "data")
                                mapCategoryProducts(
                                    dto = categoryDto,
                                    page = page
                                )
                            }
                            "ERROR" -> throw BackendException(message = message, errorCode = error?.code)
                            else -> throw MappingException(toString(), "status")
                        }
                    }
            } catch (mappingException: Exception) {
                if (mappingException is MappingException) {
                    nonFatalErrorLogger.report(mappingException)
                }
                throw mappingException
            }
        }
    }

    suspend fun getRecommendedProducts(merchantId: Int): List<ProductData> {
        return withContext(Dispatchers.IO) {
            try {
                // The API returns the product list directly, with no envelope. Each item is mapped
                // on its own, so one bad item fails the whole call.
                merchantApi.postRecommendedProducts(MerchantIdRequestBody(merchantId))
                    .map {
                        productDataMapper.mapProduct(it)
                    }
            } catch (mappingException: Exception) {
                if (mappingException is MappingException) nonFatalErrorLogger.report(
                    mappingException
                )
                throw mappingException
            }
        }
    }

    /**
     * Without a try block, even the MappingException for null data is thrown without being
     * reported.
     */
    suspend fun getBrimeDex(): MerchantBrimeDex {
        return withContext(Dispatchers.IO) {
            val response = merchantApi.getBrimeDex()
            if (response.status != "SUCCESS") throw Exception(response.message)
            return@withContext when (response.status) {
                "SUCCESS" -> {
                    val dto = response.data
                        ?: throw MappingException(response.toString(), "data")
                    // This uses the same CatalogMapper as getPrimeCategory, but its toCategory
                    // method takes only the data part of the response.
                    primeCategoryMapper.toCategory(dto)
                }
                "ERROR" -> throw BackendException(
                    message = response.message,
                    errorCode = response.error?.code
                )
                else -> throw MappingException(response.toString(), "status")
            }
        }
    }

    suspend fun getTrendingListData(categoryId: Int?): List<Merchant> {
        return withContext(Dispatchers.IO) {
            try {
                // Reuses the category-list request body with pageId fixed at null. A null
                // merchantData list becomes an empty list.
                merchantApi.postTrendingList(CategoryListRequestBody(categoryId = categoryId, pageId = null))
                    .run {
                        merchantData?.map {
                            merchantMapper.toMerchant(it)
                        } ?: emptyList()
                    }

            } catch (mappingException: Exception) {
                if (mappingException is MappingException) nonFatalErrorLogger.report(
                    mappingException
                )
                throw mappingException
            }
        }
    }

    //---- V3----
    suspend fun subCategoryMerchantDetails(subcategoryId: Int): MerchantDetails {
        // The response status is not checked; only null data fails. It throws a plain Exception
        // with the response message, or an empty message if that is null as well. Nothing is
        // reported.
        return withContext(Dispatchers.IO) {
            val response = merchantApi.getSubcategoryMerchantDetail(subcategoryId)
            val dto = response.data
                ?: throw  Exception(response.message ?: "")
            merchantDetailsV3Mapper.toMerchantCategories(dto)
        }
    }


    //----------------- Private functions
    private fun mapCategoryProducts(dto: SubGroupCategoryDto, page: Int): SubGroupCategory {
        // Shared by the main, popular and promotional category-product methods. Arguments follow
        // the constructor's order: the id passes through orZero, then the names, the mapped
        // subcategories, the image URL and the listing banner, with null strings becoming empty
        // strings. The caller's page becomes productSortOrder for every subcategory; for example,
        // page 2 gives each subcategory's products the sort order 2.
        try {
            return SubGroupCategory(
                dto.id.orZero(),
                name = dto.name.orEmpty(),
                englishName = dto.englishName.orEmpty(),
                dto.subCategories?.map {
                    productsMapper.mapMerchantProducts(dto = it, productSortOrder = page)
                }.orEmpty(),
                imageUrl = dto.imageUrl.orEmpty(),
                dto.productListingBanner.orEmpty()
            )
        } catch (mappingException: Exception) {
            // A mapping failure is reported here and rethrown. The public callers' catch blocks
            // then see the same exception again.
            if (mappingException is MappingException) nonFatalErrorLogger.report(
                mappingException
            )
            throw mappingException
        }
    }

}
