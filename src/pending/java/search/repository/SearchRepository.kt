package search.repository

import kotlinx.coroutines.flow.Flow
import com.calleria.utils.model.Resource as Result
import result2.ScheduleResult

interface SearchRepository {
    /**
     * Declared for callers outside Kotlin, which otherwise could not catch failures raised by
     * search.
     */
    @Throws(Throwable::class)
    suspend fun search(
        customerId: String,
        query: String?,
    ): Flow<Result>

    fun observeSuggestions(
        customerId: String,
        query: String,
    ): Flow<ScheduleResult>
}
