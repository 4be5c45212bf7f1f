/*
 * Converts vehicle data between the VehicleDto and VehicleRequest wire forms and the CarDetails
 * domain model, and fills absent values with fallbacks in each direction.
 */
package schedule.mapper

import app.car.details.CarDetails
import app.car.details.CarDetailsData
import app.vehicle.VehicleDto
import app.vehicle.VehicleRequest
import response.ResponseHandler

class ScheduleMapper : ResponseHandler() {
    /**
     * A missing plate number becomes an empty string, and a missing modelAr or colorAr falls back
     * to model or color.
     */
    fun toDomain(dto: VehicleDto): CarDetails {
        return CarDetails(
            id = dto.vehicleId,
            data = CarDetailsData(
                plateNumber = dto.plateNumber ?: "",
                description = dto.description,
                name = dto.vehicleName,
                model = dto.model,
                modelAr = dto.modelAr ?: dto.model,
                color = dto.color,
                colorAr = dto.colorAr ?: dto.color,
            )
        )
    }
    
    /**
     * The id is not carried over, and a null description is sent as an empty string.
     */
    fun toDto(data: CarDetailsData): VehicleRequest {
        return VehicleRequest(
            plateNumber = data.plateNumber,
            description = data.description ?: "",
            vehicleName = data.name,
            model = data.model,
            modelAr = data.modelAr,
            color = data.color,
            colorAr = data.colorAr,
        )
    }
}
