// Stand-in (local API server): the merchants map: the merchant branches and food courts inside the map's
// visible box (search_nearby), with the map's filters, nearest first from the customer's point; the merchants
// of a food court and the merchants of chosen branches (the map's "see all" lists), each with a few products.
package localapi

object MapApi : Resource {
    override fun register(routes: Routes, state: ApiState) {
        val data = state.data

        fun courtOf(m: Merchant): FoodCourt? = data.foodCourts.firstOrNull { m.id in it.merchants }

        /** The map's filters (has_promotions, is_favourite, top_rated, category_id, search_term, order_type, food_court_id). */
        fun filtered(req: Req, list: List<Merchant>): List<Merchant> {
            var out = list
            if (req.bool("has_promotions") == true) out = out.filter { Views.promotions(state, it).isNotEmpty() }
            if (req.bool("is_favourite") == true) out = out.filter { it.id in state.favMerchants(req.owner) }
            if (req.bool("top_rated") == true) out = out.filter { it.rating >= 4.5 }
            req.int("category_id")?.let { c -> out = out.filter { it.categoryId == c || it.subcategoryId == c } }
            req.str("search_term")?.takeIf { it.isNotBlank() }?.let { t -> out = out.filter { SearchApi.merchantMatches(data, it, t) } }
            // 1 takeaway, 2 drive-thru: the merchant has to hand orders over at its door.
            if ((req.int("order_type") ?: 0) > 0) out = out.filter { it.selfPickup }
            req.str("food_court_id")?.let { id -> out = out.filter { courtOf(it)?.id == id } }
            val lat = req.latitude
            val lng = req.longitude
            return if (lat != null && lng != null) out.sortedBy { Geo.km(lat, lng, it.lat, it.lng) } else out
        }

        fun categoryType(m: Merchant): Int = when (data.category(m.categoryId)?.kind) {
            "food" -> 0
            "grocery" -> 1
            "pharmacy" -> 3
            else -> 4
        }

        fun iconKey(m: Merchant) = if (m.open) "open" else "closed"

        /** Branches and food courts inside the box given by its top-left and bottom-right corners. */
        fun nearby(req: Req): Any {
            val top = req.double("top_left_lat")
            val left = req.double("top_left_lng")
            val bottom = req.double("bottom_right_lat")
            val right = req.double("bottom_right_lng")
            if (top == null || left == null || bottom == null || right == null) return fail("The map area is missing")
            fun inside(lat: Double, lng: Double) = lat in bottom..top && lng in left..right
            val merchants = filtered(req, data.merchants.filter { inside(it.lat, it.lng) })
            val courts = data.foodCourts.filter { c -> inside(c.lat, c.lng) && merchants.any { courtOf(it)?.id == c.id } }
            val lat = req.latitude
            val lng = req.longitude
            return ok(obj(
                "icons" to listOf("open", "closed").map { k ->
                    obj("key" to k, "default" to state.image("pin", k), "selected" to state.image("pin-selected", k),
                        "show_default_text" to (k == "open"), "has_badge" to false)
                },
                "merchants" to merchants.map { m ->
                    obj("id" to m.id.toString(), "branches" to listOf(obj(
                        "id" to m.id, "branch_name" to m.name, "branch_id" to m.branchId, "lat" to m.lat, "lng" to m.lng,
                        "icon_type" to iconKey(m), "category_type" to categoryType(m), "food_court_id" to courtOf(m)?.id,
                        "icon_indicator" to when {
                            m.id in state.favMerchants(req.owner) -> 1
                            m.rating >= 4.5 -> 2
                            Views.promotions(state, m).isNotEmpty() -> 3
                            else -> 0
                        })))
                },
                "food_courts" to courts.map { c ->
                    obj("id" to c.id, "name" to c.name, "lat" to c.lat, "lng" to c.lng, "icon_type" to "open", "polygon" to c.polygon)
                },
                "top_nearest_points" to if (lat == null || lng == null) emptyList() else
                    merchants.take(3).map { obj("lat" to it.lat, "lng" to it.lng) },
            ))
        }
        routes.get("/api/v5/merchants/search_nearby") { req -> nearby(req) }
        routes.get("/api/v6/merchants/search_nearby") { req -> nearby(req) }

        /** One row of the map's merchant lists: the merchant, its first products and how many it has. */
        fun row(req: Req, m: Merchant): Map<String, Any?> {
            val products = data.productsOf(m.id)
            return obj("merchant_info" to Views.merchant(state, m, req.owner, req.latitude, req.longitude),
                "products" to products.take(3).map { Views.product(state, it, req.owner) },
                "total_products_count" to products.size)
        }

        fun page(req: Req, list: List<Merchant>): List<Merchant> =
            list.drop(req.int("page_offset") ?: 0).take(req.int("page_size") ?: 10)

        routes.get("/api/v6/merchants/foodcourt/{id}") { req ->
            val court = data.foodCourts.firstOrNull { it.id == req.str("id") } ?: return@get fail("Food court not found", "NOT_FOUND")
            ok(page(req, filtered(req, court.merchants.mapNotNull { data.merchant(it) })).map { row(req, it) })
        }
        routes.post("/api/v6/merchants/list") { req ->
            val ids = req.json.getAsJsonArray("branch_ids")?.map { it.asString }.orEmpty()
            val list = data.merchants.filter { it.branchId in ids }
            val lat = req.latitude
            val lng = req.longitude
            ok(page(req, if (lat != null && lng != null) list.sortedBy { Geo.km(lat, lng, it.lat, it.lng) } else list).map { row(req, it) })
        }
    }
}
