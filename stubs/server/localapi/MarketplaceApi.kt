// Stand-in (local API server): the marketplace (non-food shopping) of the categories of kind
// "marketplace" in data.json: settings, category tree, static content (subcategories), dynamic content
// as blocks (a product list block per subcategory, paged), the product search (feed rows of two) and product lists.
package localapi

object MarketplaceApi : Resource {
    override fun register(routes: Routes, state: ApiState) {
        val data = state.data
        val market = data.categories.filter { it.kind == "marketplace" }

        fun productsOf(subId: Int?): List<Product> = data.products.filter { p ->
            val m = data.merchant(p.merchantId)
            m != null && data.category(m.categoryId)?.kind == "marketplace" && (subId == null || m.subcategoryId == subId || market.any { it.id == subId })
        }

        fun tree(c: Category) = obj("id" to c.id.toString(), "name" to c.name, "english_name" to c.englishName, "image_url" to state.image("category", c.id),
            "children" to c.subcategories.map { s -> obj("id" to s.id.toString(), "name" to s.name, "english_name" to s.name,
                "image_url" to state.image("category", s.id), "children" to emptyList<Any>()) })

        fun pageTags(id: Int) = data.merchants.filter { m -> productsOf(id).any { it.merchantId == m.id } }.flatMap { it.tags }.distinct()
        val tagIds = data.merchants.flatMap { it.tags }.distinct()

        /** One tags fast filter (type 4) over the tags of the merchants the page lists, when they have any. */
        fun tagFilters(id: Int): List<Any> {
            val tags = pageTags(id)
            return if (tags.isEmpty()) emptyList() else listOf(obj("id" to 1, "type" to 4, "dependent_ids" to emptyList<Int>(),
                "tag_ids" to tags.map { obj("tag_id" to it, "name" to it, "english_name" to it) }))
        }

        /** The fast buttons (types as the app's DaggerAppComponent numbers them): sorting by price (6) and a tags group of the page's tags (5). */
        fun fastButtons(id: Int): List<Any> {
            val rules = listOf("Price: low to high", "Price: high to low").mapIndexed { i, n -> obj("sorting_direction_rule" to i + 1, "name" to n, "english_name" to n) }
            val tags = pageTags(id).map { obj("id" to tagIds.indexOf(it) + 1, "name" to it, "english_name" to it) }
            return listOf(obj("id" to 3, "type" to 6, "name" to "Sort", "english_name" to "Sort", "sorting_direction_rules" to rules)) +
                (if (tags.isEmpty()) emptyList() else listOf(obj("id" to 4, "type" to 5, "name" to "Tags", "english_name" to "Tags", "items" to tags)))
        }

        fun staticContent(req: Req): Any? {
            val id = req.int("category_id", "market_place_category_id")
            val c = market.firstOrNull { it.id == id } ?: market.firstOrNull { mc -> mc.subcategories.any { it.id == id } }
                ?: return fail("Category not found", "NOT_FOUND")
            val sub = c.subcategories.firstOrNull { it.id == id }
            return ok(obj("category" to obj("id" to (sub?.id ?: c.id), "name" to (sub?.name ?: c.name), "english_name" to (sub?.name ?: c.englishName),
                    "business_category_legacy_link_id" to (sub?.id ?: c.id), "is_main_category" to (sub == null)),
                "subcategories" to obj("preview_max_rows" to 2, "items" to (if (sub == null) c.subcategories else emptyList()).map { s ->
                    obj("id" to s.id, "name" to s.name, "english_name" to s.name, "image_url" to state.image("category", s.id)) }),
                "settings" to obj("fast_filters" to tagFilters(sub?.id ?: c.id), "user_preferences" to fastButtons(sub?.id ?: c.id))))
        }


        /** Blocks: one products block per subcategory that has products (10 items a page via offset). */
        fun dynamicContent(req: Req): Any? {
            val id = req.int("category_id", "market_place_category_id")
            val c = market.firstOrNull { it.id == id } ?: market.firstOrNull { mc -> mc.subcategories.any { it.id == id } }
                ?: return fail("Category not found", "NOT_FOUND")
            val subs = c.subcategories.filter { id == c.id || it.id == id }
            val offset = req.int("offset") ?: 0
            val blocks = subs.mapNotNull { s ->
                val list = productsOf(s.id).filter { data.merchant(it.merchantId)?.subcategoryId == s.id }
                if (list.isEmpty()) null else obj("type" to 2, "color_settings" to null,
                    "header" to obj("title" to s.name, "product_list_id" to s.id),
                    "body" to obj("items" to list.drop(offset).take(10).map { p -> obj("type" to 1, "product" to Views.product(state, p, req.owner, numericPrice = true)) },
                        "extra_items_count" to maxOf(0, list.size - offset - 10)))
            }
            return ok(obj("blocks" to if (blocks.isEmpty()) listOf(obj("type" to 9, "title" to "Nothing here yet")) else blocks,
                "pagination_token" to null))
        }

        /**
         * The product search of a category: its products (by search term when given, of merchants with every chosen tag,
         * by price in the chosen direction) in feed rows of two, by offset.
         */
        fun productFeed(req: Req): Any? {
            val id = req.int("category_id", "market_place_category_id")
            if (market.none { it.id == id || it.subcategories.any { s -> s.id == id } }) return fail("Category not found", "NOT_FOUND")
            val term = req.str("search_term")?.lowercase()
            val tags = req.json.get("filter_tags")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { tagIds.getOrNull(it.asInt - 1) }.orEmpty()
            val direction = req.json.get("sorting_parameters")?.takeIf { it.isJsonArray }?.asJsonArray?.firstOrNull()?.asJsonObject?.get("direction_id")?.asInt
            val found = productsOf(id).filter { p -> (term == null || term in p.name.lowercase()) && data.merchant(p.merchantId)!!.tags.containsAll(tags) }
            val list = when (direction) { 1 -> found.sortedBy { it.price }; 2 -> found.sortedByDescending { it.price }; else -> found }
            val rows = list.drop(req.int("offset") ?: 0).take(req.int("page_size") ?: 10).chunked(2).map { row ->
                obj("type" to 7, "body" to obj("items" to row.map { p -> obj("type" to 1, "product" to Views.product(state, p, req.owner, numericPrice = true)) }))
            }
            return ok(obj("blocks" to rows, "pagination_token" to null))
        }

        routes.get("/api/v1/marketplace/settings") {
            ok(obj("applicable_category_ids" to market.map { it.id },
                "color_settings" to listOf(obj("id" to 1, "title" to "Primary", "token" to "primary", "color" to "#1E88E5"),
                    obj("id" to 2, "title" to "Background", "token" to "background", "color" to "#FFFFFF")),
                "market_place_categories" to market.firstOrNull()?.let { tree(it) }))
        }
        routes.get("/api/v1/marketplace/user_preferences") { req ->
            ok(obj("user_preferences" to obj("favorite_category_ids" to state.favMerchants(req.owner).mapNotNull { data.merchant(it)?.subcategoryId })))
        }
        routes.get("/api/v1/marketplace/category/static_content") { req -> staticContent(req) }
        routes.get("/api/v2/marketplace/category/static_content") { req -> staticContent(req) }
        routes.get("/api/v3/marketplace/category/static_content") { req -> staticContent(req) }
        routes.get("/api/v1/marketplace/category/dynamic_content") { req -> dynamicContent(req) }
        routes.post("/api/v3/marketplace/category/dynamic_content") { req -> productFeed(req) }
        routes.post("/api/v4/marketplace/category/dynamic_content") { req -> dynamicContent(req) }
        routes.get("/api/v1/marketplace/category/top_dynamic_content") { req -> dynamicContent(req) }
        routes.get("/api/v2/marketplace/category/top_dynamic_content") { req -> dynamicContent(req) }
        routes.get("/api/v1/marketplace/product_list") { req ->
            val id = req.int("product_list_id")
            val list = productsOf(id).filter { data.merchant(it.merchantId)?.subcategoryId == id }
            val offset = req.int("offset") ?: 0
            val size = req.int("page_size") ?: 20
            ok(obj("product_list_name" to market.flatMap { it.subcategories }.firstOrNull { it.id == id }?.name,
                "items" to list.drop(offset).take(size).map { p -> obj("type" to 1, "product" to Views.product(state, p, req.owner, numericPrice = true)) }))
        }
        routes.any("/api/v3/marketplace/tag_filter/items") { req ->
            ok(market.flatMap { it.subcategories }.map { obj("id" to it.id, "name" to it.name, "count" to productsOf(it.id).size) })
        }

        // A single banner of a place (checkout, cart ...).
        routes.get("/api/v3/banner") { req ->
            val place = req.str("type") ?: "home"
            val b = data.banners.firstOrNull { it.place == place } ?: data.banners.firstOrNull()
            obj("success" to (b != null), "message" to null, "data" to b?.let { Views.banner(state, it) })
        }
        routes.get("/api/v5/nfv/ncr_category") { req ->
            val c = data.category(req.int("category_id", "id"))
            ok(c?.subcategories.orEmpty().map { obj("id" to it.id, "name" to it.name, "image_url" to state.image("category", it.id)) })
        }
    }
}
