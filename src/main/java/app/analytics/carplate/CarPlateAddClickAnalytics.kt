/*
 * Builds the analytics event for a click on the add-car-plate button. It copies merchant, brand
 * and category fields from the saved-cars data and always sets the source type to the saved cars
 * list.
 */
package app.analytics.carplate

import com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsAnalyticsData
import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants

class CarPlateAddClickAnalytics(
    data: SavedCarsAnalyticsData
) : AnalyticsEvent(
    name = "car_plate_add_button_clicked",
    params = mapOf(
        "merchant_id" to data.sourceId,
        "merchant_name" to data.merchantName,
        "brand_id" to data.brandId,
        "main_category_id" to data.mainCategoryId,
        "source_type" to AnalyticsConstants.Events.CarPlateAddClick.SourceType.SAVED_CARS_LIST.toString(),
    )
)
