package app.di.map

import com.albevo.map.data.AddressApi
import com.albevo.map.data.PlacesApi
import com.calleria.network.RetrofitProvider

/**
 * Map data providers: place search and reverse geocoding both go to the geocoding host
 * (the default Retrofit), which follows the app's server setting.
 */
object MapModule {
    fun providePlacesApi(retrofitProvider: RetrofitProvider): PlacesApi =
        retrofitProvider.defaultRetrofit.create(PlacesApi::class.java)

    fun provideAddressApi(retrofitProvider: RetrofitProvider): AddressApi =
        retrofitProvider.defaultRetrofit.create(AddressApi::class.java)
}
