/*
 * Plain data for one brand: merchant id and product view type, with optional id, name, image and
 * delivery estimate.
 */
package app.fee

import com.calleria.core.merchant.entity.ProductViewType

data class Brand(
  val id: Int?,
  val name: String?,
  val merchantId: Int,
  val imageUrl: String?,
  val estimatedDeliveryTimeValue: String?,
  val estimatedDeliveryTimeUnit: String?,
  val productViewType: ProductViewType
)
