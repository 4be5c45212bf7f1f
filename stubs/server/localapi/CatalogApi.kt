// Stand-in (local API server): merchants and their menus: lists by category with filters, popular,
// prime and nearest merchants, the secret menu, merchant details with menu sections, products by section,
// product details and recommendations, merchant favourites, ratings and reviews. All from data.json plus
// the customer's favourites and orders.
package localapi

object CatalogApi : Resource {
    override fun register(routes: Routes, state: ApiState) {
        val data = state.data

        fun here(req: Req) = HomeApi.merchantsAt(state, req)
        fun mView(req: Req, m: Merchant) = Views.merchant(state, m, req.owner, req.latitude, req.longitude)

        /** Merchants of a business category or subcategory with the list filters the app sends. */
        fun filtered(req: Req, categoryId: Int?): List<Merchant> {
            var list = here(req)
            if (categoryId != null && categoryId != 0) list = list.filter { it.categoryId == categoryId || it.subcategoryId == categoryId }
            val tags = req.query["filter"]?.split(',')?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()
            if (tags.isNotEmpty()) list = list.filter { it.subcategoryId in tags }
            if (req.bool("has_takeaway") == true || req.bool("has_taldetec") == true) list = list.filter { it.selfPickup }
            if (req.bool("is_free_delivery") == true) list = list.filter { it.freeDeliveryOver > 0 || it.deliveryFee == 0.0 }
            if (req.bool("is_favorite_merchant") == true) list = list.filter { it.id in state.favMerchants(req.owner) }
            if (req.bool("is_top_rated") == true) list = list.filter { it.rating >= 4.5 }
            if (req.bool("is_promo") == true) list = list.filter { Views.promotions(state, it).isNotEmpty() }
            req.int("max_delivery_time")?.takeIf { it > 0 }?.let { max -> list = list.filter { it.etaMax <= max } }
            req.int("price_range")?.takeIf { it > 0 }?.let { r -> list = list.filter { priceRange(data, it) <= r } }
            val lat = req.latitude
            val lng = req.longitude
            // Open merchants first, then the nearest.
            return list.sortedWith(compareBy<Merchant>({ !it.open }, { if (lat != null && lng != null) Geo.km(lat, lng, it.lat, it.lng) else 0.0 }))
        }

        fun filters(categoryId: Int?) = (data.category(categoryId)?.subcategories ?: data.categories.flatMap { it.subcategories })
            .map { obj("id" to it.id, "name" to it.name) }

        // ---- merchant lists ----
        routes.get("/api/v5/merchants") { req ->
            val categoryId = req.int("category_id")
            val all = filtered(req, categoryId)
            val page = pageOf(all, req.page, 10)
            val sliderSize = req.int("slider_page_size") ?: 5
            val sliderOffset = req.int("slider_page_offset") ?: (req.page - 1) * sliderSize
            // One carousel per subcategory of the listed merchants (the app's SliderDto: category_id, names, slider_data),
            // slider_page_size a page from slider_page_offset (the one the last page answered; absent: by the page number).
            val sliders = all.groupBy { it.subcategoryId }.toList()
            obj("success" to true,
                "merchant_filter" to filters(categoryId),
                "merchant_data" to page.map { mView(req, it) },
                "slider_list" to if (req.bool("include_sliders") == false) emptyList() else
                    sliders.drop(sliderOffset).take(sliderSize).map { (sub, list) ->
                        val name = data.categories.flatMap { it.subcategories }.firstOrNull { it.id == sub }?.name
                        obj("category_id" to sub, "slider_name" to name, "slider_name_en" to name, "slider_data" to list.map { mView(req, it) })
                    },
                "slider_page_offset" to (sliderOffset + sliderSize).takeIf { it < sliders.size },
                "merchant_found" to all.size,
                "current_page" to req.page, "last_page" to maxOf(1, (all.size + 9) / 10))
        }
        // Shared module's listing with filters (category page).
        routes.get("/api/v5/nfv/merchant_listing") { req -> ok(pageOf(filtered(req, req.int("category_id")), req.page, 10).map { mView(req, it) }) }
        routes.get("/api/v5/nfv/merchants") { req -> ok(obj("merchants" to filtered(req, req.int("category_id")).map { mView(req, it) })) }
        routes.get("/api/v5/nfv/categories") { req ->
            val c = data.category(req.int("id", "category_id"))
            ok(obj("id" to c?.id, "name" to c?.name, "subcategories" to (c?.subcategories ?: emptyList()).map { s ->
                obj("id" to s.id, "name" to s.name, "english_name" to s.name, "image_url" to state.image("category", s.id))
            }))
        }
        routes.get("/api/v5/nfv/category_list") { req ->
            ok((data.category(req.int("category_id"))?.subcategories ?: emptyList()).map { s ->
                obj("id" to s.id, "name" to s.name, "english_name" to s.name, "image_url" to state.image("category", s.id),
                    "merchant_count" to data.merchants.count { it.subcategoryId == s.id })
            })
        }

        // Category page: subcategories and merchants grouped by subcategory. Without an id (general search's
        // category chips): the categories that have merchants, the marketplace only when albevo_market_enabled is 1.
        routes.post("/api/v3/category_list") { req ->
            val id = req.int("id") ?: req.int("category_id")
            val category = data.category(id) ?: data.categories.firstOrNull { c -> c.subcategories.any { it.id == id } }
            val merchants = here(req).filter { category == null || it.categoryId == category.id }
            val topLevel = if (id != null) emptyList() else data.categories.filter { c ->
                c.kind != "courier" && (c.kind != "marketplace" || req.int("albevo_market_enabled") == 1)
            }.map { c -> obj("id" to c.id, "name" to c.name, "image_url" to state.image("category", c.id), "english_name" to c.englishName) }
            obj("success" to true, "current_id" to (category?.id ?: id), "is_active" to (category != null),
                "name" to category?.name, "english_name" to category?.englishName,
                "data" to (category?.subcategories?.map { s ->
                    obj("id" to s.id, "name" to s.name, "image_url" to state.image("category", s.id), "english_name" to s.name)
                } ?: topLevel),
                "recomendation" to (category?.subcategories ?: emptyList()).mapNotNull { s ->
                    val list = merchants.filter { it.subcategoryId == s.id }
                    if (list.isEmpty()) null else obj("id" to s.id, "name" to s.name, "english_name" to s.name, "lang" to req.language,
                        "data" to list.map { mView(req, it) })
                })
        }
        // Trending / recommendation list of a category.
        routes.post("/api/v3/recomendation_list") { req ->
            val id = req.int("id") ?: req.int("category_id")
            val all = filtered(req, id).sortedByDescending { it.rating * Math.log(1.0 + it.ratingCount) }
            obj("success" to true, "merchant_filter" to filters(data.category(id)?.id),
                "merchant_data_top" to all.take(3).map { mView(req, it) },
                "merchant_data" to pageOf(all, (req.int("page_id") ?: 1).coerceAtLeast(1), 10).map { mView(req, it) },
                "merchant_found" to all.size)
        }

        // Popular merchants of a business category (most ordered, then best rated).
        val popular: (Req) -> Any? = { req ->
            val cat = req.int("business_category_id")
            val counts = state.orders.groupingBy { it.merchantId }.eachCount()
            ok(here(req).filter { cat == null || cat == 0 || it.categoryId == cat }
                .sortedWith(compareByDescending<Merchant> { counts[it.id] ?: 0 }.thenByDescending { it.rating })
                .map { m ->
                    val v = mView(req, m)
                    v["estimated_delivery_time_value"] = "${m.etaMin}-${m.etaMax}"; v
                })
        }
        routes.get("/api/v5/merchants/popular", popular)
        routes.get("/api/v6/merchants/popular", popular)

        // Nearest branch of a brand (business unit).
        routes.get("/api/v5/merchants/nearest") { req ->
            val bu = req.str("business_unit_id")
            val m = data.merchants.firstOrNull { it.businessUnitId == bu || it.id.toString() == bu }
                ?: return@get obj("success" to false, "message" to "Merchant not found", "merchant" to null)
            obj("success" to true, "message" to null, "merchant" to mView(req, m))
        }

        // Prime merchants with their popular products (paged, 5 merchants a page).
        routes.get("/api/v5/merchants/prime") { req ->
            val all = here(req).filter { it.prime }
            val last = maxOf(1, (all.size + 4) / 5)
            obj("last_page" to last, "current_page" to req.page, "status" to "SUCCESS", "message" to null,
                "data" to pageOf(all, req.page, 5).map { m ->
                    val products = data.productsOf(m.id).filter { it.popular || it.oldPrice > it.price }
                    obj("merchant_info" to mView(req, m), "total_products_count" to data.productsOf(m.id).size, "title" to m.name,
                        "products" to products.map { Views.product(state, it, req.owner, numericPrice = true) })
                })
        }
        // Secret menu: discounted products of the merchants that have one.
        routes.get("/api/v5/merchants/secret_menu") { req ->
            val ids = here(req).filter { it.secretMenu }.map { it.id }.toSet()
            ok(obj("title" to "Secret menu", "products" to data.products.filter { it.merchantId in ids }
                .map { Views.product(state, it, req.owner, numericPrice = true) }))
        }

        // ---- merchant page ----
        fun merchantOf(req: Req): Merchant? {
            val id = req.int("merchant_id", "id", "menu_id", "menuId")
            val bu = req.str("business_unit_id", "BusinessUnitId")
            return data.merchant(id) ?: data.merchants.firstOrNull { it.businessUnitId == bu }
        }

        /** MerchantDetailsDto (menu_data ...) and MerchantDetailsResponseDtoV3 (category_groups ...) in one. */
        fun details(req: Req, m: Merchant): MutableMap<String, Any?> {
            val sections = m.topSections.map { Views.section(state, m, it, req.owner) }
            val promoted = data.productsOf(m.id).filter { it.oldPrice > it.price || it.popular }
            return obj(
                "success" to true, "message" to null,
                "merchant" to mView(req, m),
                "menu_data" to sections,
                "product_data" to sections,
                "promotion_data" to if (promoted.isEmpty()) emptyList() else listOf(obj(
                    "id" to -m.id, "name" to "Popular", "english_name" to "Popular", "image_url" to null, "image_small_url" to null,
                    "promo_image_url" to null, "data" to promoted.map { Views.product(state, it, req.owner) }, "type" to 2,
                    "product_category_banner_type" to 0, "parent_id" to m.id, "category_id" to null, "variant_info" to obj("orientation" to 0))),
                "promotion_banners" to emptyList<Any>(),
                "category_groups" to m.topSections.map { sec ->
                    obj("promotion_category_id" to null, "title" to sec.name, "english_title" to sec.name, "type" to 1,
                        "categories" to listOf(Views.section(state, m, sec, req.owner)),
                        "products" to data.productsOf(m.id).filter { it.sectionId == sec.id || m.subsectionsOf(sec.id).any { c -> c.id == it.sectionId } }.map { Views.product(state, it, req.owner) },
                        "has_more_products" to false, "is_manual_carousel" to false, "is_highlighted_carousel" to false,
                        "highlighted_carousel_color" to null, "highlighted_carousel_text_color" to null, "carousel_right_image" to null,
                        "carousel_left_image" to null, "carousel_title_image" to null, "use_logo_title" to false,
                        "highlighted_items_text" to null, "description" to null, "is_collapsible" to false,
                        "category_variant" to 0, "hide_title" to false)
                },
            )
        }

        routes.post("/api/v3/merchant_details") { req ->
            val m = merchantOf(req) ?: return@post obj("success" to false, "message" to "Merchant not found", "merchant" to null,
                "menu_data" to null, "product_data" to null, "promotion_data" to null)
            details(req, m)
        }
        routes.post("/api/v3/branch/nearest") { req ->
            val m = merchantOf(req) ?: return@post obj("success" to false, "message" to "Merchant not found", "merchant" to null,
                "menu_data" to null, "product_data" to null, "promotion_data" to null)
            details(req, m)
        }
        val detailsCategories: (Req) -> Any? = { req ->
            val m = merchantOf(req)
            if (m == null) fail("Merchant not found", "MERCHANT_NOT_FOUND") else ok(details(req, m))
        }
        routes.get("/api/v5/merchants/details/categories", detailsCategories)
        routes.get("/api/v6/merchants/details/categories", detailsCategories)
        routes.get("/api/v5/merchants/banners") { req ->
            val m = merchantOf(req)
            ok(data.banners.filter { b -> m != null && (b.type == 1 && b.itemId == m.id || b.type == 3 && data.product(b.itemId)?.merchantId == m.id) }
                .map { Views.banner(state, it) })
        }

        // Products of a merchant's menu, ten a page (shared module: {data:[...]}, app: {status, data:{title, products}}).
        routes.post("/api/v3/merchant_products") { req ->
            val m = merchantOf(req) ?: data.merchants.firstOrNull { mm -> mm.sections.any { it.id == req.int("menu_id") } }
            val section = m?.sections?.firstOrNull { it.id == req.int("menu_id") }
            val list = (m?.let { data.productsOf(it.id) } ?: emptyList()).filter { section == null || it.sectionId == section.id }
            val page = pageOf(list, req.page, 10)
            if (req.isKtor) obj("data" to page.map { Views.product(state, it, req.owner) })
            else obj("status" to "SUCCESS", "message" to null, "data" to obj("title" to (section?.name ?: m?.name),
                "products" to page.map { Views.product(state, it, req.owner, numericPrice = true) }))
        }
        /** SubGroupCategoryDto: a merchant (or one of its sections) with its sections and products. */
        fun subGroup(req: Req, m: Merchant, only: (Product) -> Boolean): MutableMap<String, Any?> = obj(
            "id" to m.id, "name" to m.name, "english_name" to m.englishName, "image_url" to state.image("merchant", m.id),
            "image_small_url" to state.image("merchant", m.id), "is_cashback_supported" to (m.cashback > 0),
            "sub_categories" to m.subsectionsOf(req.int("menu_id")).ifEmpty { m.topSections }.mapNotNull { sec ->
                val v = Views.section(state, m, sec, req.owner)
                @Suppress("UNCHECKED_CAST")
                val kept = (v["data"] as List<Map<String, Any?>>).filter { p -> only(data.product(p["id"] as Int)!!) }
                if (kept.isEmpty()) null else v.also { it["data"] = kept }
            },
            "product_listing_banner" to null,
        )
        routes.post("/api/v3/merchant_products/main_category") { req ->
            val m = merchantOf(req) ?: data.merchants.firstOrNull { mm -> mm.sections.any { it.id == req.int("menu_id") } }
                ?: return@post Reply(404, fail("Menu not found", "MENU_NOT_FOUND"))
            subGroup(req, m) { true }
        }
        routes.get("/api/v5/merchant_products/popular_category") { req ->
            val m = merchantOf(req) ?: return@get fail("Menu not found", "MENU_NOT_FOUND")
            ok(subGroup(req, m) { it.popular })
        }
        routes.get("/api/v5/merchant_products/promotional_category") { req ->
            val m = merchantOf(req) ?: return@get fail("Menu not found", "MENU_NOT_FOUND")
            ok(subGroup(req, m) { it.oldPrice > it.price })
        }
        routes.get("/api/v5/merchant_products/promotional_category_products") { req ->
            val m = merchantOf(req) ?: return@get fail("Menu not found", "MENU_NOT_FOUND")
            ok(data.productsOf(m.id).filter { it.oldPrice > it.price }.map { Views.product(state, it, req.owner) })
        }

        // Flash sales (GarrinoSeltaRiaCategoriesDTO): the products on sale and in stock at the merchants around the
        // customer, one category a merchant section.
        routes.get("/api/v5/merchant_products/flash_sales_categories") { req ->
            ok(here(req).flatMap { m ->
                data.productsOf(m.id).filter { it.oldPrice > it.price && it.stock > 0 }.groupBy { it.sectionId }.map { (sectionId, list) ->
                    val name = m.sections.firstOrNull { it.id == sectionId }?.name ?: m.name
                    obj("title" to name, "english_title" to name, "products" to list.map { Views.product(state, it, req.owner) })
                }
            })
        }

        // Recommended products of a merchant: its popular ones the customer has not ordered yet, then the rest.
        routes.post("/api/v3/product_recommended") { req ->
            val m = merchantOf(req) ?: return@post emptyList<Any>()
            val ordered = req.customer?.let { c -> state.orders.filter { it.customerId == c.id }.flatMap { o -> o.lines.map { it.productId } }.toSet() }.orEmpty()
            data.productsOf(m.id).filter { it.stock > 0 }.sortedWith(compareBy({ it.id in ordered }, { !it.popular }))
                .map { Views.product(state, it, req.owner) }
        }
        // Products that go with a product (same merchant, other sections first).
        val productRecommendations: (Req) -> Any? = { req ->
            val p = data.product(req.int("product_id", "productId", "id")) ?: data.products.firstOrNull { it.productKey == req.str("product_id") }
            val list = if (p == null) emptyList() else data.productsOf(p.merchantId).filter { it.id != p.id && it.stock > 0 }
                .sortedBy { if (it.sectionId == p.sectionId) 1 else 0 }
            obj("show_scroll_button" to (list.size > 3), "recommendations" to list.map { Views.product(state, it, req.owner) })
        }
        routes.post("/api/v3/products_recommendation", productRecommendations)

        // Product details.
        fun productDetails(req: Req, p: Product): MutableMap<String, Any?> {
            val v = Views.product(state, p, req.owner)
            val m = data.merchant(p.merchantId)!!
            v["merchant"] = mView(req, m)
            v["is_product_replacement_supported"] = !m.food
            return v
        }
        routes.get("/api/v7/products/{id}") { req ->
            val id = req.param("id")
            val p = data.product(id.toIntOrNull()) ?: data.products.firstOrNull { it.productKey == id }
                // UnavailableItem: the code the shared module's product repository turns into ProductUnavailableException.
                ?: return@get Reply(404, fail("Product not found", "UnavailableItem"))
            ok(productDetails(req, p))
        }
        routes.any("/api/v3/product_detail") { req ->
            val p = data.product(req.int("product_id", "id")) ?: data.products.firstOrNull { it.productKey == req.str("product_id") }
                ?: return@any fail("Product not found", "PRODUCT_NOT_FOUND")
            ok(productDetails(req, p))
        }
        routes.get("/api/v5/product_detail/from_deeplink") { req ->
            val m = data.merchants.firstOrNull { it.businessUnitId == req.str("BusinessUnitId") || it.id.toString() == req.str("BusinessUnitId") }
            val pid = req.str("ProductId")
            val p = data.products.firstOrNull { (it.productKey == pid || it.id.toString() == pid) && (m == null || it.merchantId == m.id) }
                ?: return@get fail("Product not found", "PRODUCT_NOT_FOUND")
            ok(obj("success" to true, "data" to productDetails(req, p)))
        }

        // ---- ratings and reviews (from rated orders) ----
        fun ratingsOf(m: Merchant) = state.orders.filter { it.merchantId == m.id && it.rating != null }
        // MerchantRatingDto: the merchant's own ratings together with its rated orders, counted as its page counts them.
        routes.get("/api/v5/feedback/rating") { req ->
            val m = merchantOf(req) ?: return@get fail("Merchant not found", "MERCHANT_NOT_FOUND")
            val rated = ratingsOf(m)
            val count = m.ratingCount + rated.size
            val avg = if (count == 0) 0.0 else (m.rating * m.ratingCount + rated.sumOf { it.rating!! }) / count
            ok(obj("rating_value" to Math.round(avg * 10) / 10.0, "total_ratings" to count,
                "displayed_total_ratings" to if (count > 100) "100+" else count.toString(), "is_displayable" to (count > 0)))
        }
        // MerchantStatisticsDto list: for each number of stars given, most first, its share of the rated orders.
        routes.get("/api/v5/feedback/statistics") { req ->
            val m = merchantOf(req) ?: return@get fail("Merchant not found", "MERCHANT_NOT_FOUND")
            val rated = ratingsOf(m)
            ok(rated.groupBy { it.rating!! }.toSortedMap(reverseOrder()).map { (stars, orders) ->
                obj("emoji" to "\u2b50", "label" to if (stars == 1) "1 star" else "$stars stars",
                    "percentage" to "${Math.round(orders.size * 100.0 / rated.size)}%")
            })
        }
        // TorneNixDto list: the rated orders with a comment, newest first, paged by page_size and page_count (the page number).
        routes.get("/api/v5/feedback/reviews") { req ->
            val m = merchantOf(req) ?: return@get fail("Merchant not found", "MERCHANT_NOT_FOUND")
            val size = req.int("page_size") ?: 10
            val page = (req.int("page_count") ?: 1).coerceAtLeast(1)
            val rated = ratingsOf(m).filter { !it.ratingComment.isNullOrBlank() }.sortedByDescending { it.ratedAt }
            ok(pageOf(rated, page, size).map { o ->
                obj("customer_name" to state.customers[o.customerId]?.name.orEmpty(), "created_at" to state.stamp(o.ratedAt!!),
                    "feedback" to o.ratingComment, "rating" to o.rating.toString(), "review_tags" to emptyList<String>())
            })
        }

        // ---- merchant favourites ----
        fun favToggle(req: Req, add: Boolean): Any? {
            req.requireCustomer()
            val id = req.str("id", "merchant_id")
            val m = data.merchants.firstOrNull { it.id.toString() == id || it.businessUnitId == id }
                ?: return obj("status" to "ERROR", "message" to "Merchant not found", "data" to false, "error" to obj("code" to "MERCHANT_NOT_FOUND", "message" to "Merchant not found"))
            val set = state.favMerchants(req.owner)
            val changed = if (add) set.add(m.id) else set.remove(m.id)
            return obj("status" to "SUCCESS", "message" to if (add) "Added to favourites" else "Removed from favourites", "data" to changed, "error" to null)
        }
        routes.post("/api/v5/merchants/favorite") { req -> favToggle(req, true) }
        routes.delete("/api/v5/merchants/favorite") { req -> favToggle(req, false) }
        routes.get("/api/v5/merchants/favorite") { req ->
            req.requireCustomer()
            val cat = req.int("category_id")
            ok(state.favMerchants(req.owner).mapNotNull { data.merchant(it) }.filter { cat == null || cat == 0 || it.categoryId == cat }.map { mView(req, it) })
        }

        // Device registration for pushes (kept per customer/device).
        routes.post("/api/v3/device_add") { req ->
            state.devices[req.owner] = req.str("token", "device_token", "fcm_token").orEmpty()
            obj("success" to true, "message" to null)
        }
    }

    /** 1 cheap, 2 medium, 3 expensive, from the average product price. */
    fun priceRange(data: ApiData, m: Merchant): Int {
        val avg = data.productsOf(m.id).map { it.price }.average().takeIf { !it.isNaN() } ?: 0.0
        return when { avg < 20 -> 1; avg < 50 -> 2; else -> 3 }
    }
}
