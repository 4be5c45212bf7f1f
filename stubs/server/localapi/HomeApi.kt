// Stand-in (local API server): the home feed: banners, timed banners, brands, business categories
// (home menu, navigation, service boxes), short videos, the wallet card and the recently ordered merchants.
// What shows depends on the location headers (merchants of the zone the point is in) and the customer.
package localapi

object HomeApi : Resource {
    /** Merchants that deliver to a point: all when no point is given, none outside the zones. */
    fun merchantsAt(state: ApiState, req: Req): List<Merchant> {
        val lat = req.latitude
        val lng = req.longitude
        if (lat == null || lng == null || (lat == 0.0 && lng == 0.0)) return state.data.merchants
        return if (state.zoneAt(lat, lng) == null) emptyList() else state.data.merchants
    }

    override fun register(routes: Routes, state: ApiState) {
        val data = state.data

        fun bannersFor(req: Req, place: String): List<Banner> {
            val here = merchantsAt(state, req).map { it.id }.toSet()
            return data.banners.filter { b ->
                b.place == place && when (b.type) {
                    1 -> b.itemId in here
                    3 -> data.product(b.itemId)?.merchantId in here
                    else -> here.isNotEmpty()
                }
            }
        }

        routes.get("/api/v5/homebanners") { req -> ok(bannersFor(req, "home").map { Views.banner(state, it) }) }
        routes.get("/api/v3/homebanner") { req -> legacy(bannersFor(req, "home").firstOrNull()?.let { Views.banner(state, it) }) }
        routes.get("/api/v5/banners") { req -> ok(bannersFor(req, req.str("place") ?: "home").map { Views.banner(state, it) }) }

        // Timed banners of a business category (BusinessCategoryId) or, in search, the search banners.
        routes.get("/api/v5/timed_banner") { req ->
            val category = req.int("BusinessCategoryId", "business_category_id")
            ok(bannersFor(req, "home").filter { b ->
                category == null || category == 0 || when (b.type) {
                    1 -> data.merchant(b.itemId)?.categoryId == category
                    2 -> b.itemId == category
                    else -> data.merchant(data.product(b.itemId)?.merchantId)?.categoryId == category
                }
            }.map { Views.banner(state, it) })
        }
        routes.get("/api/v5/timed_banner/search_banner") { req -> ok(bannersFor(req, "search").map { Views.banner(state, it) }) }

        // The wallet card on the home page.
        routes.get("/api/v3/wallet") { req ->
            val c = req.customer
            obj(
                "wallet" to (c != null),
                "point_active" to (c != null),
                "balance" to (c?.let { state.wallet(it).balance } ?: 0.0),
                "point" to (c?.let { state.pointsOf(it).balance.toDouble() } ?: 0.0),
                "banner_data" to bannersFor(req, "home").mapIndexed { i, b ->
                    obj("id" to b.id, "type" to b.type, "type_id" to b.itemId, "additional_id" to null, "status" to 1,
                        "banner_type" to 1, "title" to b.name, "sort_order" to i, "image_new_url" to state.image("banner", b.id), "product_view" to "list")
                },
            )
        }

        // Brands: the prime merchants that deliver here.
        routes.get("/api/v3/brands") { req ->
            legacy(merchantsAt(state, req).filter { it.prime }.map { m ->
                obj("id" to m.id, "name" to m.name, "merchant_id" to m.id, "image_url" to state.image("merchant", m.id),
                    "estimated_delivery_time_value" to "${m.etaMin}-${m.etaMax}", "estimated_delivery_time_unit" to "min",
                    "product_view" to (data.category(m.categoryId)?.productView ?: "list"), "english_name" to m.englishName,
                    "image_url_header" to state.image("merchant-header", m.id), "business_unit_main_category_id" to m.categoryId.toString())
            })
        }
        routes.get("/api/v3/brand_banner") { req ->
            merchantsAt(state, req).filter { it.prime && it.open }.map { m ->
                obj("title" to m.name, "logo" to state.image("merchant", m.id), "horizontal_background_image" to state.image("brand-h", m.id),
                    "vertical_background_image" to state.image("brand-v", m.id), "merchant_id" to m.id.toLong())
            }
        }

        // Business categories: home menu, navigation sections, service boxes.
        fun categoriesHere(req: Req): List<Category> {
            val here = merchantsAt(state, req)
            return data.categories.filter { c -> c.kind == "courier" || here.any { it.categoryId == c.id } }
        }
        routes.get("/api/v3/homemenu_list") { req ->
            legacy(categoriesHere(req).map { obj("id" to it.id, "type" to it.section, "name" to it.name, "image_url" to state.image("category", it.id)) })
        }
        routes.get("/api/v5/navigation") { req ->
            ok(categoriesHere(req).map { c ->
                obj("english_title" to c.englishName, "image" to state.image("category", c.id), "product_view" to c.productView,
                    "section" to c.section, "title" to c.name, "target_entity" to Views.target(if (c.kind == "marketplace") 3 else 2, c.id, c.name))
            })
        }
        // Super-app navigation: one block per section, each with its category boxes.
        val blocks: (Req) -> Any? = { req ->
            ok(categoriesHere(req).groupBy { it.section }.toSortedMap().map { (section, cats) ->
                obj("id" to section, "name" to when (section) { 1 -> "Order now"; 2 -> "Shops"; else -> "Services" },
                    "label" to null, "layout_type" to if (section == 1) "big" else "small",
                    "items" to cats.map { Views.categoryBox(state, it) })
            })
        }
        routes.get("/api/v6/navigation", blocks)
        routes.get("/api/v6/service_box", blocks)
        routes.get("/api/v5/service_boxes") { req ->
            obj("success" to true, "message" to null, "data" to categoriesHere(req).map { Views.categoryBox(state, it) })
        }

        // Category grid configuration: the ids of the categories shown as a grid.
        routes.get("/api/v1/category_configuration/grid") { ok(data.categories.filter { it.productView == "grid" }.map { it.id }) }

        // Short videos: product videos, optionally of one business category, ten a page.
        routes.get("/api/v1/short_videos") { req ->
            val category = req.int("businessCategoryId")
            val here = merchantsAt(state, req).map { it.id }.toSet()
            var list = data.videos.filter { v ->
                val p = data.product(v.productId)
                p != null && p.merchantId in here && (category == null || category == 0 || data.merchant(p.merchantId)?.categoryId == category)
            }
            req.int("videoId")?.let { id -> list = list.sortedBy { if (it.id == id) 0 else 1 } }
            ok(obj("title" to "Watch and order", "feed_id" to (req.str("feedId") ?: "feed-${category ?: 0}"),
                "videos" to pageOf(list, req.page, 10).map { v ->
                    val p = data.product(v.productId)!!
                    val m = data.merchant(p.merchantId)!!
                    obj("id" to v.id, "video_url" to "${state.baseUrl}/video/${v.id}.mp4", "thumb_url" to state.image("video", v.id),
                        "product" to Views.product(state, p, req.owner), "merchant" to Views.merchant(state, m, req.owner))
                }))
        }
        routes.get("/api/v1/carousel_videos") { req ->
            val category = req.int("businessCategoryId")
            val here = merchantsAt(state, req).map { it.id }.toSet()
            ok(obj("title" to "Watch and order", "category_id" to category?.toString(), "feed_id" to "feed-${category ?: 0}",
                "videos" to data.videos.filter { v ->
                    val p = data.product(v.productId)
                    p != null && p.merchantId in here && (category == null || category == 0 || data.merchant(p.merchantId)?.categoryId == category)
                }.map { v -> obj("id" to v.id, "name" to v.name, "video_url" to "${state.baseUrl}/video/${v.id}.mp4", "thumb_url" to state.image("video", v.id)) }))
        }

        // Recently ordered merchants of the signed-in customer (newest first).
        val recent: (Req) -> Any? = { req ->
            val c = req.customer
            val ids = if (c == null) emptyList() else state.orders.filter { it.customerId == c.id }.sortedByDescending { it.createdAt }.map { it.merchantId }.distinct()
            val list = ids.mapNotNull { data.merchant(it) }
            val page = pageOf(list, req.page, 10)
            // Not enveloped: both clients of these paths (Retrofit's and the shared module's) read the page at the top.
            obj("current_page" to req.page, "last_page" to maxOf(1, (list.size + 9) / 10), "total_count" to list.size,
                "merchants" to page.map { Views.merchant(state, it, req.owner, req.latitude, req.longitude) })
        }
        routes.get("/api/v5/merchants/recently_ordered", recent)
        routes.get("/api/v5/merchants/global_search/recently_ordered", recent)
    }
}
