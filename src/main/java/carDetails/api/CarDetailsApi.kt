/*
 * Declares the Retrofit endpoints for car details: list, create, update and delete, each a suspend
 * call whose response is wrapped in StatusResponse.
 */
package carDetails.api

import app.response.StatusResponse
import app.vehicle.VehicleDto
import app.vehicle.VehicleRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CarDetailsApi {

    @DELETE("api/v1/car_details/{carId}")
    suspend fun deleteCarDetails(
        @Path("carId") carId: Int
    ): StatusResponse<Any>

    @POST("api/v1/car_details")
    suspend fun createCarDetails(
        @Body request: VehicleRequest
    ): StatusResponse<VehicleDto>

    /**
     * Update sends the id in the path and a full VehicleRequest body, the same body shape that
     * create uses.
     */
    @PUT("api/v1/car_details/{carId}")
    suspend fun updateCarDetails(
        @Path("carId") carId: Int,
        @Body request: VehicleRequest
    ): StatusResponse<VehicleDto>

    @GET("api/v1/car_details")
    suspend fun listCarDetails(): StatusResponse<List<VehicleDto>>

}
