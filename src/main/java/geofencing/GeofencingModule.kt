/*
 * Wires the geofencing data layer. A GeofencingApi comes from the primary Retrofit instance, and
 * it is combined with a new GeofencingMapper into a GeofencingRepositoryImpl, which is returned as
 * ItemsRepository. Each call makes a new object, so the caller must create the api and mapper
 * first and pass them in.
 */
package geofencing

import com.calleria.network.RetrofitProvider
import com.albevo.map.geofencing.data.GeofencingApi
import com.albevo.map.geofencing.data.GeofencingRepositoryImpl
import geofencing.mapper.GeofencingMapper
import app.repository.ItemsRepository

abstract class GeofencingModule {

    companion object {

        fun createApi(retrofitProvider: RetrofitProvider): GeofencingApi =
            retrofitProvider.primaryRetrofit.create(GeofencingApi::class.java)

        fun createMapper(): GeofencingMapper {
            return GeofencingMapper()
        }

        fun createRepository(
            api: GeofencingApi,
            geofencingMapper: GeofencingMapper
        ): ItemsRepository {
            return GeofencingRepositoryImpl(api, geofencingMapper)
        }
    }
}
