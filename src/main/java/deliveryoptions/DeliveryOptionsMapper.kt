/*
 * Turns a delivery-options response into one of two domain shapes: a selection built from a list
 * of options, or a single switcher plan. mapDeliveryOptions is the only public entry point. It
 * runs mapOption over each listed DTO and mapCheckedOption over the switcher DTO. Each of these
 * steps is guarded, so a failure is logged and becomes an empty list or null. The result is then
 * chosen by which of the two produced data, and any other exception is logged and yields null.
 */
package deliveryoptions

import app.core.logging.Logger2
import app.delivery2.DeliveryOption
import app.delivery2.DeliveryOptionBase
import app.delivery2.DeliveryOptionsSelection
import app.delivery2.DeliveryPlan
import app.delivery2.SwitcherDeliveryOption
import app.valvabex.deliveryoption.DeliveryOptionDto
import app.valvabex.deliveryoption.DeliveryOptionsInfoDto
import app.valvabex.deliveryoption.SwitcherDeliveryOptionDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfBlank
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId

class DeliveryOptionsMapper {

    /**
     * Id, name and delivery fee are required, and a missing one throws MappingException with the
     * DTO text and the field's wire name. The name must also survive nullIfBlank. A missing
     * description becomes empty text after trimming, and the discount stays optional.
     */
    private fun mapOption(dto: DeliveryOptionDto): DeliveryOption {
        return DeliveryOption(
            id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            name = dto.name?.nullIfBlank() ?: throw MappingException(dto.toString(), "name"),
            description = dto.description?.trim() ?: "",
            deliveryFee = dto.deliveryFee?.toDouble() ?: throw MappingException(dto.toString(), "delivery_fee"),
            formattedDiscount = dto.formattedDiscount?.nullIfBlank()
        )
    }

    /**
     * Every field here is required. Any missing value throws MappingException, which
     * mapDeliveryOptions catches and logs, and the switcher option then becomes null.
     */
    private fun mapCheckedOption(dto: SwitcherDeliveryOptionDto): DeliveryPlan {
        return DeliveryPlan(
            id = dto.checkedDeliveryOptionId?.toInt() ?: throw MappingException(dto.toString(), "checked_delivery_option_id"),
            position = dto.uncheckedDeliveryOptionId?.toInt() ?: throw MappingException(dto.toString(), "unchecked_delivery_option_id"),
            title = dto.title?.nullIfBlank() ?: throw MappingException(dto.toString(), "title"),
            estimationTime = dto.estimationTime?.nullIfBlank() ?: throw MappingException(dto.toString(), "estimation_time"),
            deliveryFee = dto.deliveryFee?.toDouble() ?: throw MappingException(dto.toString(), "delivery_fee"),
            discount = dto.deliveryFeeBeforeDiscount?.toDouble() ?: throw MappingException(dto.toString(), "delivery_fee_before_discount")
        )
    }

    /**
     * This never throws to the caller, because the outer try logs any exception and returns null.
     */
    fun mapDeliveryOptions(dto: DeliveryOptionsInfoDto): DeliveryOptionBase? = try {
        val options = try {
            // A single bad option discards the whole list, and this failure is logged.
            dto.options?.map(::mapOption) ?: emptyList()
        } catch (e: Exception) {
            Logger2.log(e)
            emptyList()
        }
        val checkedOption = dto.switcherOption?.let {
            try {
                mapCheckedOption(it)
            } catch (e: Exception) {
                Logger2.log(e)
                null
            }
        }
        // Examples: two valid options and no switcher give a selection; an empty list with a valid
        // switcher gives a switcher option; both present, or neither, give null.
        if (options.isEmpty() && checkedOption == null || options.isNotEmpty() && checkedOption != null) {
            // Exactly one of the option list or the switcher option is expected
            null
        } else if (options.isNotEmpty()) {
            DeliveryOptionsSelection(
                options = options,
                selectedDeliveryOptionId = DeliveryOptionId.from(dto.selectedDeliveryOptionId)
            )
        } else if (checkedOption != null) {
            SwitcherDeliveryOption(
                switcherOption = checkedOption,
                selectedDeliveryOptionId = DeliveryOptionId.from(dto.selectedDeliveryOptionId)
            )
        } else {
            null
        }
    } catch (e: Exception) {
        Logger2.log(e)
        null
    }
}
