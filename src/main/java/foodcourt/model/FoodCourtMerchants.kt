/*
 * Wraps a list of merchant-with-products entries as one result.
 */
package foodcourt.model

data class FoodCourtMerchants(
    val items: List<FoodCourtMerchantData>
)
