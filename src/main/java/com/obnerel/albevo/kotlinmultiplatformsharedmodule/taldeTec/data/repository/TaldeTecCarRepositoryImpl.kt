/*
 * Turns the API's response wrapper into domain car models or an exception, running the call on the
 * IO dispatcher. Only a SUCCESS status with data yields models, each DTO passed through the
 * mapper; ERROR becomes a BackendException.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.data.repository

import app.taldetec.TaldeTecCarModels
import mapper.TaldeTecCarModelMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.data.network.TaldeTecCarApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.domain.entity.TaldeTecCarModelsRequest
import taldeTec.repository.TaldeTecRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TaldeTecCarRepositoryImpl(
    private val api: TaldeTecCarApi,
    private val mapper: TaldeTecCarModelMapper
) : TaldeTecRepository {

    override suspend fun getTaldeTecCarModels(request: TaldeTecCarModelsRequest): TaldeTecCarModels {

        return withContext(Dispatchers.IO) {

            val apiResponse = api.getTaldeTecCarModels(request)

            when (apiResponse.status) {

                "SUCCESS" -> {
                    // Null data under SUCCESS is a mapping failure naming the data field; an empty
                    // list still yields empty models.
                    TaldeTecCarModels(
                        apiResponse.data?.map { mapper(it) }
                            ?: throw MappingException(apiResponse.toString(), "data")
                    )
                }

                "ERROR" -> {
                    // The error code is null when the response carries no error object.
                    throw BackendException(apiResponse.message, apiResponse.error?.code)
                }

                else -> {
                    // Statuses are compared exactly, so any other value, including a differently
                    // cased success, fails here naming the status field.
                    throw MappingException(apiResponse.toString(), "status")
                }
            }
        }
    }
}
