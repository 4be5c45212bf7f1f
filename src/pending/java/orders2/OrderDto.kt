package orders2

import app.catalog.dto.ProductOptionDto
import p6.c_2

/**
 * Every property is nullable, so check each for null before use. Prices here are Strings, unlike
 * the Double prices on OrderLine and OrderBundle, so parse them before doing arithmetic.
 */
class OrderDto(
  @c_2("id")
  val id: Int?,
  @c_2("order_hash")
  val orderHash: String?,
  @c_2("merchant_id")
  val merchantId: Int?,
  @c_2("merchant_name")
  val merchantName: String?,
  @c_2("merchant_english_name")
  val merchantEnglishName: String?,
  @c_2("merchant_image_url")
  val merchantImageUrl: String?,
  @c_2("vertical")
  val vertical: Int?,
  @c_2("main_category_id")
  val mainCategoryId: String?,
  @c_2("branch_id")
  val branchId: String?,
  @c_2("business_unit_id")
  val businessUnitId: String?,
  @c_2("title")
  val title: String?,
  @c_2("cashback_amount")
  val cashbackAmount: String?,
  @c_2("total_price")
  val totalPrice: String?,
  @c_2("base_price")
  val basePrice: String?,
  @c_2("status")
  val status: OrderStatus2?,
  @c_2("pickup_address")
  val pickupAddress: Address2?,
  @c_2("drop_off_address")
  val dropOffAddress: Address2?,
  @c_2("order_lines")
  val orderLines: List<OrderLine>?,
  @c_2("order_lines_bundles")
  val orderLinesBundles: List<OrderBundle>?,
  @c_2("is_snoosend")
  val isSnoosend: Boolean?,
  @c_2("is_food")
  val isFood: Boolean?,
  @c_2("is_self_pickup")
  val isSelfPickup: Boolean?,
  @c_2("delivery_type")
  val deliveryType: Int?,
  @c_2("taldetec_notified")
  val taldetecNotified: Boolean?,
  @c_2("created_at")
  val createdAt: String?
) {

  /**
   * lat and lng can each be null on their own, so check both before treating them as a position.
   */
  class Address2(
    @c_2("address")
    val address: String?,
    @c_2("lat")
    val lat: Double?,
    @c_2("lng")
    val lng: Double?
  )

  /**
   * eta and etaDate are plain strings whose format is not set here.
   */
  class OrderStatus2(
    @c_2("order_status_id")
    val orderStatusId: Int?,
    @c_2("status")
    val status: String?,
    @c_2("order_tracking_status")
    val orderTrackingStatus: String?,
    @c_2("additional_text")
    val additionalText: String?,
    @c_2("eta")
    val eta: String?,
    @c_2("eta_date")
    val etaDate: String?
  )

  /**
   * Bundle items reuse OrderLine, so an order line may sit directly in orderLines or be nested
   * inside a bundle's bundleItems.
   */
  class OrderBundle(
    @c_2("bundle_id")
    val bundleId: String?,
    @c_2("name")
    val name: String?,
    @c_2("base_price")
    val basePrice: Double?,
    @c_2("total_price")
    val totalPrice: Double?,
    @c_2("units_count")
    val unitsCount: Int?,
    @c_2("bundle_items")
    val bundleItems: List<OrderLine>?,
    @c_2("marketplace_main_categories")
    val marketplaceMainCategories: List<String>?,
    @c_2("marketplace_sub_categories")
    val marketplaceSubCategories: List<String>?
  )

  /**
   * Prices here are Doubles, while OrderDto carries its prices as Strings.
   */
  class OrderLine(
    @c_2("id")
    val id: Int?,
    @c_2("product_id")
    val productId: String?,
    @c_2("product_image_url")
    val productImageUrl: String?,
    @c_2("name")
    val name: String?,
    @c_2("english_name")
    val englishName: String?,
    @c_2("base_price")
    val basePrice: Double?,
    @c_2("total_price")
    val totalPrice: Double?,
    @c_2("units_count")
    val unitsCount: Int?,
    @c_2("additional_options")
    val additionalOptions: List<ProductOptionDto>?,
    @c_2("marketplace_main_categories")
    val marketplaceMainCategories: List<String>?,
    @c_2("marketplace_sub_categories")
    val marketplaceSubCategories: List<String>?,
    @c_2("is_free_bundle_item")
    val isFreeBundleItem: Boolean?
  )
}
