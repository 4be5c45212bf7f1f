/*
 * Builds the car plate add click analytics event, taking its id, English name, brand and main
 * category params from a single Merchant.
 */
package analytics.events7

import com.calleria.core.merchant.entity.Merchant
import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants.Events.CarPlateAddClick.SourceType

/**
 * source_type is always CART_PAGE, whatever screen creates the event.
 */
class CarPlateAddClickEvent(
    merchant: Merchant,
) : AnalyticsEvent(
    name = "car_plate_add_button_clicked",
    params = mapOf(
        "merchant_id" to merchant.id,
        "merchant_name" to merchant.englishName,
        "brand_id" to merchant.businessUnitId,
        "main_category_id" to merchant.mainCategoryId,
        "source_type" to SourceType.CART_PAGE.toString()
    )
)
