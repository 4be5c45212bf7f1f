/*
 * Implements the car-models use case by forwarding each request straight to the repository, with
 * no mapping, caching or error handling of its own.
 */
package taldeTec

import app.taldetec.TaldeTecCarModels
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendMessageException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.domain.entity.TaldeTecCarModelsRequest
import taldeTec.repository.TaldeTecRepository

class TaldeTecCarModelsUseCaseImpl(private val repository: TaldeTecRepository) :
    TaldeTecCarModelsUseCase {
    @Throws(Throwable::class, BackendMessageException::class)
    override suspend fun execute(request: TaldeTecCarModelsRequest): TaldeTecCarModels {
        // Any exception from the repository reaches the caller unchanged, as the throws list
        // declares.
        return repository.getTaldeTecCarModels(request)
    }
}
