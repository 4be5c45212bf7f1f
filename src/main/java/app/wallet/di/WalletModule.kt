/*
 * Dagger module for singleton wallet dependencies. WalletApi comes from the secondary Retrofit,
 * WalletV5Api comes from the primary one, and the ResultHolder is constructed directly.
 */
package app.wallet.di

import com.calleria.network.RetrofitProvider
import com.calleria.wallet.data.ResultHolder
import com.calleria.wallet.data.WalletApi
import com.calleria.wallet.data.WalletV5Api
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class WalletModule {
    companion object {
        @Provides
        @Singleton
        fun createWalletApi(retrofitProvider: RetrofitProvider): WalletApi = retrofitProvider.secondaryRetrofit.create(WalletApi::class.java)

        @Provides
        @Singleton
        fun createWalletLocalDataSource(): ResultHolder {
            // Because of singleton scope, every injection in the component shares this one
            // ResultHolder.
            return ResultHolder()
        }

        @Provides
        @Singleton
        fun createWalletCardApi(
            retrofitProvider: RetrofitProvider
        ): WalletV5Api {
            return retrofitProvider.primaryRetrofit.create(WalletV5Api::class.java)
        }
    }
}
