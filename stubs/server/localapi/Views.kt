// Stand-in (local API server): how the server's objects are written out. Each view carries the union of
// the keys that the app's DTOs read for that object (Gson DTOs with @SerializedName, kotlinx DTOs with
// @SerialName), so one view serves every endpoint that returns the object.
package localapi

/**
 * Builds the ordered maps that are serialized as the JSON for customers, merchants, products, menu
 * sections, addresses, navigation targets, category boxes and banners. Each builder reads its
 * record plus lookups in ApiState, such as images, points, wallet, favourites, zones and
 * categories. It writes several aliases of the same value under different keys. Prices are
 * formatted text unless numericPrice is set. The merchant view adds promotion chips from
 * promotions, the product view adds productVertical, and a section nests the product views of the
 * section and its subsections. Distances come from Geo.km, a haversine distance on a 6371 km
 * sphere. Addresses show them in whole metres and merchants as one-decimal kilometres.
 */
object Views {
    fun customer(s: ApiState, c: Customer): MutableMap<String, Any?> {
        val country = s.data.countries.firstOrNull { it.code == c.countryCode }
        return obj(
            "id" to c.id,
            "name" to c.name,
            "phone" to c.phone,
            "email" to c.email,
            "nationality" to c.nationality,
            "gender" to c.gender,
            "birthdate" to c.birthdate,
            "city_id" to 1,
            "total_point" to s.pointsOf(c).balance.toString(),
            "is_new" to if (c.isNew) 1 else 0,
            "pin_bak" to "",
            "pin" to "",
            "country" to (country?.name ?: ""),
            "country_id" to country?.id,
            "country_code" to c.countryCode,
            "phone_new" to c.phone,
            "otp" to null,
            "email_verified" to c.email.isNotBlank(),
            "phone_verified" to true,
            "phone_repair" to false,
            "is_blocked" to false,
            "external_id" to c.id,
            "image_url" to s.image("customer", c.id),
            "complete_profile_promocode" to null,
            "is_reward_club_member" to s.pointsOf(c).joinedQuests.isNotEmpty(),
            "available_loyalty_test_features" to c.loyaltyTestFeatures.toList(),
            "is_international" to (country != null && country.id != 1),
            "language" to c.language,
            "wallet_balance" to s.wallet(c).balance,
        )
    }

    /** A merchant as the merchant lists, cards and pages read it; lat/lng give the distance. */
    fun merchant(s: ApiState, m: Merchant, owner: String? = null, lat: Double? = null, lng: Double? = null): MutableMap<String, Any?> {
        val km = if (lat != null && lng != null) Geo.km(lat, lng, m.lat, m.lng) else null
        val category = s.data.category(m.categoryId)
        val fav = owner != null && m.id in s.favMerchants(owner)
        return obj(
            "id" to m.id,
            "merchant_id" to m.id,
            "name" to m.name,
            "english_name" to m.englishName,
            "url_friendly_name" to m.englishName.lowercase().replace(' ', '-'),
            "vertical" to m.categoryId,
            "image_url" to s.image("merchant", m.id),
            "logo" to s.image("merchant", m.id),
            "featured_logo" to s.image("merchant", m.id),
            "image_url_header" to s.image("merchant-header", m.id),
            "rating" to m.rating.toString(),
            "rating_details" to obj(
                "rating_value" to m.rating, "total_ratings" to m.ratingCount,
                "displayed_total_ratings" to if (m.ratingCount > 100) "100+" else m.ratingCount.toString(),
                "is_displayable" to (m.ratingCount > 0),
            ),
            "distance" to km?.let { String.format(java.util.Locale.US, "%.1f km", it) },
            "distance_km" to km,
            "tag" to m.tags,
            "tags" to m.tags,
            "time_value" to "${m.etaMin}-${m.etaMax}",
            "time_unit" to "min",
            "estimated_delivery_time_value" to "${m.etaMin}-${m.etaMax}",
            "estimated_delivery_time_unit" to "min",
            "min_eta" to m.etaMin,
            "max_eta" to m.etaMax,
            "time_average" to (m.etaMin + m.etaMax) / 2,
            "self_pickup" to if (m.selfPickup) 1 else 0,
            "self_pickup_estimation" to m.etaMin,
            "taldetec_supported" to m.selfPickup,
            "status_merchant" to if (m.open) "open" else "closed",
            "is_open" to m.open,
            "is_available_for_delivery_now" to m.open,
            "is_busy_by_crunch_mode" to false,
            "description" to m.description,
            "short_description" to m.tags.joinToString(", "),
            "has_inventory" to if (m.food) 0 else 1,
            "address" to m.address,
            "lat" to m.lat,
            "lng" to m.lng,
            "latitude" to m.lat,
            "longitude" to m.lng,
            "menu_id" to m.id,
            "phone" to m.phone,
            "product_view" to (m.productView ?: category?.productView ?: "list"),
            // The app maps info_merchant.time for every merchant: the closing time (08:00-23:00 below) while open, the opening time while closed.
            "info_merchant" to if (m.open) obj("status" to "open", "time" to "23:00", "title" to null, "message" to null)
                else obj("status" to "closed", "time" to "08:00", "title" to "${m.name} is closed", "message" to "Orders open again tomorrow"),
            "is_own_delivery" to m.ownDelivery,
            "weekday_availabilities" to (1..7).map { d ->
                obj("day" to d, "opening_time" to 480, "closing_time" to 1380, "is_closed" to !m.open,
                    "created_at" to "2024-01-01 00:00:00", "updated_at" to "2024-01-01 00:00:00")
            },
            "business_unit_id" to m.businessUnitId,
            "branch_id" to m.branchId,
            "business_category_id" to m.categoryId,
            "category_id" to m.subcategoryId,
            "is_food_merchant" to m.food,
            "delivery_fee" to m.deliveryFee,
            "min_order" to m.minOrder,
            "minimum_order" to m.minOrder,
            "delivery_fee_configs" to listOf(obj(
                "is_default_time_interval" to true, "time_start" to 0, "time_end" to 1440,
                "message" to obj("title" to "Delivery fee", "subtitle" to if (m.freeDeliveryOver > 0) "Free over ${Carts.fmt(m.freeDeliveryOver)}" else null, "icon" to null),
                // The last tier ends at 999999, the bound the app reads as "no upper limit" (a null "to" fails its mapping).
                "prices" to buildList {
                    if (m.freeDeliveryOver > 0) {
                        add(obj("from" to 0.0, "to" to m.freeDeliveryOver, "delivery_fee" to m.deliveryFee))
                        add(obj("from" to m.freeDeliveryOver, "to" to 999_999.0, "delivery_fee" to 0.0))
                    } else add(obj("from" to 0.0, "to" to 999_999.0, "delivery_fee" to m.deliveryFee))
                },
            )),
            "business_unit_main_category_id" to m.categoryId.toString(),
            "merchant_page_header" to obj("title" to m.name, "subtitle" to m.description, "image_url" to s.image("merchant-header", m.id)),
            "is_special_request_supported" to m.food,
            "promotions" to promotions(s, m),
            "is_promoted" to m.prime,
            "is_prime" to m.prime,
            "average_order_value_definition" to 2,
            "is_favorite_merchant" to fav,
            "is_favorite" to fav,
            "min_total_for_cashback" to if (m.cashback > 0) m.minOrder else null,
            "is_cashback_supported" to (m.cashback > 0),
            "cashback_percent" to m.cashback,
            "consultation" to null,
            "courier_type" to "platform",
            "use_bigger_cards" to !m.food,
            "is_product_replacement_supported" to !m.food,
            "fast_delivery" to (m.etaMax <= 30),
            "is_always_available" to false,
        )
    }

    /** Promotion chips: kind 1 percent discount, 2 free delivery over an amount, 3 cashback. */
    fun promotions(s: ApiState, m: Merchant): List<Map<String, Any?>> = buildList {
        s.data.vouchers.filter { it.merchantId == m.id }.forEach { add(obj("kind" to 1, "value" to it.title, "type" to 1)) }
        if (m.freeDeliveryOver > 0) add(obj("kind" to 2, "value" to "Free delivery over ${Carts.fmt(m.freeDeliveryOver)}", "type" to 2))
        if (m.cashback > 0) add(obj("kind" to 3, "value" to "${m.cashback.toInt()}% cashback", "type" to 3))
    }

    /**
     * A product with every key of the shared module's ProductDataDto (which needs them all) and the
     * app's Gson product DTOs. Prices are text by default ("28.00": read by String and by Gson Double
     * fields); numericPrice gives numbers for the kotlinx DTOs that type them Double.
     */
    fun product(s: ApiState, p: Product, owner: String? = null, numericPrice: Boolean = false): MutableMap<String, Any?> {
        val m = s.data.merchant(p.merchantId)
        val section = m?.sections?.firstOrNull { it.id == p.sectionId }
        val fav = owner != null && p.id in s.favProducts(owner)
        val discount = if (p.oldPrice > p.price) money((p.oldPrice - p.price) * 100.0 / p.oldPrice) else 0.0
        val price: Any = if (numericPrice) p.price else Carts.fmt(p.price)
        val old: Any? = if (p.oldPrice <= 0) null else if (numericPrice) p.oldPrice else Carts.fmt(p.oldPrice)
        return obj(
            "id" to p.id,
            "name" to p.name,
            "english_name" to p.englishName,
            "description" to p.description,
            "price" to price,
            "price_old" to old,
            "min_price" to p.price,
            "base_price" to p.price,
            "discount" to discount,
            "not_rounded_discount" to discount,
            "category_id" to p.sectionId,
            "category_name" to section?.name,
            "menu_id" to p.merchantId,
            "promoted" to if (p.popular) 1 else 0,
            "images" to listOf(s.image("product", p.id)),
            "image_url" to s.image("product", p.id),
            "stock_count" to p.stock,
            "merchant_id" to p.merchantId,
            "merchant_name" to m?.name,
            "merchant_image_url" to m?.let { s.image("merchant", it.id) },
            "merchant_status" to if (m?.open == true) "open" else "closed",
            "additional_required" to 0,
            "additional_data" to emptyList<Any>(),
            "additionals" to emptyList<Any>(),
            "deleted" to false,
            "is_instock" to (p.stock > 0),
            "is_available" to (p.stock > 0 && m?.open == true),
            "is_food_merchant" to m?.food,
            "business_unit_id" to m?.businessUnitId,
            "business_unit_main_category_id" to m?.categoryId?.toString(),
            "branch_id" to m?.branchId,
            "product_id" to p.productKey,
            "vertical" to productVertical(s, m),
            "has_buy_one_get_one" to false,
            "product_order_limit" to p.stock,
            "marketplace_main_categories" to emptyList<String>(),
            "marketplace_sub_categories" to emptyList<String>(),
            "city_id" to 1,
            "tax_value" to 0,
            "is_favorite_product" to fav,
            "is_favorite" to fav,
            "barcode" to p.barcode,
            "tags" to p.tags,
        )
    }

    /** A product's vertical as the app reads it (ProductVertical): MARKETPLACE (1) for a marketplace merchant's product, else GENERIC (0). */
    fun productVertical(s: ApiState, m: Merchant?): Int = if (m != null && s.data.category(m.categoryId)?.kind == "marketplace") 1 else 0

    /** A menu section (category) with its products, as MerchantProductsDto / MenuDto read it. */
    fun section(s: ApiState, m: Merchant, sec: Named, owner: String?, numericPrice: Boolean = false): MutableMap<String, Any?> = obj(
        "id" to sec.id,
        "name" to sec.name,
        "english_name" to sec.name,
        "image_url" to s.image("section", sec.id),
        "image_small_url" to s.image("section", sec.id),
        "promo_image_url" to null,
        "data" to s.data.productsOf(m.id).filter { it.sectionId == sec.id || m.subsectionsOf(sec.id).any { c -> c.id == it.sectionId } }.map { product(s, it, owner, numericPrice) },
        "type" to 1,
        "product_category_banner_type" to 0,
        "parent_id" to m.id,
        "category_id" to sec.id.toString(),
        "variant_info" to obj("orientation" to 1),
    )

    fun address(s: ApiState, a: Address, customerId: Int? = null, lat: Double? = null, lng: Double? = null): MutableMap<String, Any?> {
        val zone = s.zoneAt(a.lat, a.lng)
        return obj(
            "id" to a.id,
            "customer_id" to customerId,
            "address" to a.address,
            "phone" to a.phone,
            "fullname" to a.fullName,
            "custom_address_name" to a.name,
            "label" to a.name,
            "latitude" to a.lat,
            "longitude" to a.lng,
            "lat" to a.lat,
            "lng" to a.lng,
            "notes" to a.notes,
            "location_type" to a.locationType,
            "preferred_contact_method" to a.contactMethod,
            "building" to a.details[0],
            "flat_number" to a.details[5],
            "zone_number" to a.zoneNumber,
            "street_number" to a.streetNumber,
            "zone_id" to zone?.id,
            "allow_delivery" to if (zone != null) 1 else 0,
            "is_deliverable" to (zone != null),
            "distance" to if (lat != null && lng != null) (Geo.km(lat, lng, a.lat, a.lng) * 1000).toInt() else null,
            "created_at" to s.stamp(a.createdAt),
            "updated_at" to s.stamp(a.updatedAt),
            "address_details" to a.details.map { (k, v) -> obj("address_detail_label" to k, "value" to v) },
        )
    }

    /** A navigation target as the app reads its type: 1 a merchant, 2 a category, 3 a marketplace category. */
    fun target(type: Int, id: Any, name: String): MutableMap<String, Any?> = obj(
        "type" to type, "legacy_link_id" to (id as? Int ?: 0), "object_id" to id.toString(), "name" to name,
        "status" to "active", "additional_info" to emptyMap<String, String>(),
    )

    /** A business category as a home/navigation/service box. */
    fun categoryBox(s: ApiState, c: Category): MutableMap<String, Any?> = obj(
        "id" to c.id,
        "title" to c.name,
        "english_title" to c.englishName,
        "subtitle" to "${s.data.merchants.count { it.categoryId == c.id && it.open }} open now",
        "english_subtitle" to "${s.data.merchants.count { it.categoryId == c.id && it.open }} open now",
        "subtitle_short" to null,
        "english_subtitle_short" to null,
        "section" to c.section,
        "width" to c.width,
        "product_view" to c.productView,
        "label" to null,
        "action_type" to c.kind,
        "image" to s.image("category", c.id),
        "target_entity" to target(2, c.id, c.name),
        "sub_categories" to c.subcategories.map { sc ->
            obj("id" to sc.id, "title" to sc.name, "english_title" to sc.name, "section" to c.section, "product_view" to c.productView,
                "width" to 1, "label" to null, "action_type" to c.kind, "image" to s.image("category", sc.id),
                "target_entity" to target(2, sc.id, sc.name))
        },
    )

    fun banner(s: ApiState, b: Banner): MutableMap<String, Any?> = obj(
        "id" to b.id,
        "name" to b.name,
        "title" to b.name,
        "type" to b.type,
        "item_id" to b.itemId,
        "additional_id" to when (b.type) { 1 -> s.data.merchant(b.itemId)?.businessUnitId; 3 -> s.data.product(b.itemId)?.productKey; else -> null },
        "images" to s.image("banner", b.id),
        "image" to s.image("banner", b.id),
        "image_url" to s.image("banner", b.id),
        "product_view" to "list",
    )
}

object Geo {
    fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = 6371.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2)
        return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }
}
