/*
 * Declares one suspending operation that turns a car-models request into car models.
 */
package taldeTec

import app.taldetec.TaldeTecCarModels
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendMessageException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.domain.entity.TaldeTecCarModelsRequest

interface TaldeTecCarModelsUseCase {
    /**
     * Listing the exceptions lets Swift and Objective-C callers receive them as errors instead of
     * the process terminating.
     */
    @Throws(Throwable::class, BackendMessageException::class)
    suspend fun execute(request: TaldeTecCarModelsRequest): TaldeTecCarModels
}
