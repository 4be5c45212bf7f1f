/*
 * Models one order as Gson reads it from JSON, with each property mapped by its @SerializedName
 * key and nested classes for addresses, status, bundles and line items. OrderDto holds the
 * order-level fields and nests the other types; OrderBundle reuses OrderLine for its bundleItems,
 * so one line model serves both plain lines and bundle contents.
 */
package orders2

import app.catalog.dto.ProductOptionDto
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON or sent as null leaves null rather
 * than a default, and callers must check each one. Order-level money fields (cashbackAmount,
 * totalPrice, basePrice) and createdAt are kept as raw strings and are not parsed here.
 */
class OrderDto(
  @SerializedName("id")
  val id: Int?,
  @SerializedName("order_hash")
  val orderHash: String?,
  @SerializedName("merchant_id")
  val merchantId: Int?,
  @SerializedName("merchant_name")
  val merchantName: String?,
  @SerializedName("merchant_english_name")
  val merchantEnglishName: String?,
  @SerializedName("merchant_image_url")
  val merchantImageUrl: String?,
  @SerializedName("vertical")
  val vertical: Int?,
  @SerializedName("main_category_id")
  val mainCategoryId: String?,
  @SerializedName("branch_id")
  val branchId: String?,
  @SerializedName("business_unit_id")
  val businessUnitId: String?,
  @SerializedName("title")
  val title: String?,
  @SerializedName("cashback_amount")
  val cashbackAmount: String?,
  @SerializedName("total_price")
  val totalPrice: String?,
  @SerializedName("base_price")
  val basePrice: String?,
  @SerializedName("status")
  val status: OrderStatus2?,
  @SerializedName("pickup_address")
  val pickupAddress: Address2?,
  @SerializedName("drop_off_address")
  val dropOffAddress: Address2?,
  @SerializedName("order_lines")
  val orderLines: List<OrderLine>?,
  @SerializedName("order_lines_bundles")
  val orderLinesBundles: List<OrderBundle>?,
  @SerializedName("is_snoosend")
  val isSnoosend: Boolean?,
  @SerializedName("is_food")
  val isFood: Boolean?,
  @SerializedName("is_self_pickup")
  val isSelfPickup: Boolean?,
  @SerializedName("delivery_type")
  val deliveryType: Int?,
  @SerializedName("taldetec_notified")
  val taldetecNotified: Boolean?,
  @SerializedName("created_at")
  val createdAt: String?
) {

  // Address text with latitude and longitude as doubles; any of the three may be null.
  class Address2(
    @SerializedName("address")
    val address: String?,
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lng")
    val lng: Double?
  )

  // Status block read from the order's "status" key; orderStatusId is numeric, while eta and
  // etaDate arrive as unparsed strings.
  class OrderStatus2(
    @SerializedName("order_status_id")
    val orderStatusId: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("order_tracking_status")
    val orderTrackingStatus: String?,
    @SerializedName("additional_text")
    val additionalText: String?,
    @SerializedName("eta")
    val eta: String?,
    @SerializedName("eta_date")
    val etaDate: String?
  )

  // Groups OrderLine items under bundle_items; unlike the order level, its prices are doubles, and
  // its category lists hold plain strings.
  class OrderBundle(
    @SerializedName("bundle_id")
    val bundleId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("base_price")
    val basePrice: Double?,
    @SerializedName("total_price")
    val totalPrice: Double?,
    @SerializedName("units_count")
    val unitsCount: Int?,
    @SerializedName("bundle_items")
    val bundleItems: List<OrderLine>?,
    @SerializedName("marketplace_main_categories")
    val marketplaceMainCategories: List<String>?,
    @SerializedName("marketplace_sub_categories")
    val marketplaceSubCategories: List<String>?
  )

  // One purchased item; prices are doubles here, additionalOptions reuses the catalog
  // ProductOptionDto, and isFreeBundleItem is read as sent, with no price adjustment made in this
  // class.
  class OrderLine(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("product_image_url")
    val productImageUrl: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("english_name")
    val englishName: String?,
    @SerializedName("base_price")
    val basePrice: Double?,
    @SerializedName("total_price")
    val totalPrice: Double?,
    @SerializedName("units_count")
    val unitsCount: Int?,
    @SerializedName("additional_options")
    val additionalOptions: List<ProductOptionDto>?,
    @SerializedName("marketplace_main_categories")
    val marketplaceMainCategories: List<String>?,
    @SerializedName("marketplace_sub_categories")
    val marketplaceSubCategories: List<String>?,
    @SerializedName("is_free_bundle_item")
    val isFreeBundleItem: Boolean?
  )
}
