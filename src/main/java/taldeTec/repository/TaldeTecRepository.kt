package taldeTec.repository

import app.taldetec.TaldeTecCarModels
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.domain.entity.TaldeTecCarModelsRequest

/**
 * Loads one page of car models or colours (by the request's type) from the backend.
 */
interface TaldeTecRepository {
    suspend fun getTaldeTecCarModels(request: TaldeTecCarModelsRequest): TaldeTecCarModels
}
