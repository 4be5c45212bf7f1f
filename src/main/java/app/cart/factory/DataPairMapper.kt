package app.cart.factory

import app.cart.OptionRef
import app.cart.dto.CarDto

internal class DataPairMapper {

    fun toDomain(dto: CarDto) : OptionRef? {
        // Returns null when the dto has no carId; the label may still be null.
        val cartId = dto.carId ?: return null
        return OptionRef(optionId = cartId, optionLabel = dto.carDetails)
    }

    fun toDto(data: OptionRef): CarDto = CarDto(data.optionId, data.optionLabel)
}
