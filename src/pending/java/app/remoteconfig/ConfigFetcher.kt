package app.remoteconfig

import Zi.o_2
import Zi.y_2
import payments.Transaction

/**
 * Contract for loading a remote config entry by key; suspends until the result is available.
 */
interface ConfigFetcher {
    @o_2
    suspend fun fetchConfig(@y_2 key: String): Transaction
}
