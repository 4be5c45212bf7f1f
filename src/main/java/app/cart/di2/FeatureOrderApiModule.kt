/*
 * Dagger module that builds the order tracking and help-find Retrofit service interfaces from the
 * provider's primaryRetrofit. Each is scoped as a singleton, so one instance is created per
 * component.
 */
package app.cart.di2

import com.calleria.feature_order.helpFindYou.data.HelpUsFindApi
import com.calleria.feature_order.orderTracking.data.OrderTrackingApi
import com.calleria.network.RetrofitProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class FeatureOrderApiModule {
    /**
     * The providers sit in the companion object so Dagger can call them statically while the
     * module class stays abstract.
     */
    companion object {
        @Provides
        @Singleton
        fun createOrderTrackingApi(retrofitProvider: RetrofitProvider): OrderTrackingApi {
            return retrofitProvider.primaryRetrofit.create(OrderTrackingApi::class.java)
        }

        @Provides
        @Singleton
        fun createHelpFindYouApi(retrofitProvider: RetrofitProvider): HelpUsFindApi {
            return retrofitProvider.primaryRetrofit.create(HelpUsFindApi::class.java)
        }
    }
}
