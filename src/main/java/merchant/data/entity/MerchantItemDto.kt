package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded from JSON whose snake_case keys are mapped by each property-level SerialName, while the
 * class-level SerialName, not the Kotlin package path, names this type in its descriptor and in
 * polymorphic encoding, so renaming either one changes the wire format. Every property is nullable
 * but has no default, so a missing key fails decoding unless the Json instance is configured to
 * treat absent nullable fields as null.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.data.entity.MerchantItemDto")
class MerchantItemDto(
  val id: Int?,
  @SerialName("status_merchant")
  val statusMerchant: String?,
  @SerialName("image_url")
  val imageUrl: String?,
  val name: String?,
  @SerialName("tag")
  val tags: List<String>?,
  val rating: String?,
  val distance: String?,
  @SerialName("english_name")
  val englishName: String?,
  @SerialName("is_promoted")
  val isPromoted: Boolean?,
  val promotions: List<MerchantPromotionDto>?,
  @SerialName("average_order_value_definition")
  val averageOrderValueDefinition: Int?,
  @SerialName("time_value")
  val timeValue: String?,
  @SerialName("time_unit")
  val timeUnit: String?,
  @SerialName("product_view")
  val productView: String?,
  @SerialName("min_eta")
  val minEta: Int?,
  @SerialName("max_eta")
  val maxEta: Int?,
  @SerialName("is_favorite_merchant")
  val isFavoriteMerchant: Boolean?,
  @SerialName("business_unit_id")
  val businessUnitId: String?,
  @SerialName("business_unit_main_category_id")
  val businessUnitMainCategoryId: String?,
  @SerialName("branch_id")
  val branchId: String?,
  @SerialName("is_cashback_supported")
  val isCashbackSupported: Boolean?,
  @SerialName("url_friendly_name")
  val urlFriendlyName: String?,
  val vertical: Int?
) {
 /**
  * The serialization plugin exposes serializer() on this companion, and it also lets extension
  * functions be declared on MerchantItemDto itself.
  */
 companion object
}
