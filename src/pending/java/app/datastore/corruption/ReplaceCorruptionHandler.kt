package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * When data is corrupted, replace it with the value produced by produceNewData.
 */
class ReplaceCorruptionHandler<T>(
    private val produceNewData: (ex: CorruptionException) -> T
) : CorruptionHandler<T> {

    /**
     * The produced value stands in for the corrupted data; an exception thrown by produceNewData
     * propagates to the caller.
     */
    override suspend fun handleCorruption(ex: CorruptionException) =
        produceNewData(ex)
}
