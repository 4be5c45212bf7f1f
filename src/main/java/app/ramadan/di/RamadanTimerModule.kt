/*
 * Supplies the Ramadan timer chain: an API created from the primary Retrofit instance, a mapper,
 * and a repository that wraps both.
 */
package app.ramadan.di

import app.ramadan.mapping.RamadanTimesMapper
import app.cartitems.RamadanRepository
import com.calleria.network.RetrofitProvider
import com.albevo.map.ramadanTimer.data.RamadanTimerApi
import com.albevo.map.ramadanTimer.data.RamadanTimerRepositoryImpl

abstract class RamadanTimerModule {
    companion object {
        fun provideRamadanTimerApi(
            retrofitProvider: RetrofitProvider
        ): RamadanTimerApi =
            retrofitProvider.primaryRetrofit.create(RamadanTimerApi::class.java)

        /**
         * Each call builds a new mapper instance.
         */
        fun provideRamadanTimerMapper(): RamadanTimesMapper =
            RamadanTimesMapper()

        /**
         * The return type is RamadanRepository, so callers see the interface rather than
         * RamadanTimerRepositoryImpl.
         */
        fun provideRamadanTimerRepository(
            api: RamadanTimerApi,
            ramadanTimerMapper: RamadanTimesMapper
        ): RamadanRepository = RamadanTimerRepositoryImpl(api, ramadanTimerMapper)
    }
}
