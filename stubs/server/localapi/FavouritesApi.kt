// Stand-in (local API server): favourite products and the favourites collections (all items, merchants).
// Favourite merchants are set in CatalogApi (/api/v5/merchants/favorite); both live in ApiState.
package localapi

object FavouritesApi : Resource {
    override fun register(routes: Routes, state: ApiState) {
        val data = state.data

        /** The page the app asks for (page_offset items skipped, page_size kept). */
        fun <T> List<T>.page(req: Req) = drop(req.int("page_offset") ?: 0).take(req.int("page_size") ?: size)

        fun productOf(req: Req): Product? {
            val id = req.str("product_id", "id")
            return data.products.firstOrNull { it.productKey == id || it.id.toString() == id }
        }

        // ---- favourite products ----
        routes.post("/api/v5/products/favorites") { req ->
            req.requireCustomer()
            val p = productOf(req) ?: return@post fail("Product not found", "PRODUCT_NOT_FOUND", false)
            ok(state.favProducts(req.owner).add(p.id))
        }
        routes.delete("/api/v5/products/favorites") { req ->
            req.requireCustomer()
            val p = productOf(req) ?: return@delete fail("Product not found", "PRODUCT_NOT_FOUND", false)
            ok(state.favProducts(req.owner).remove(p.id))
        }
        routes.get("/api/v5/products/favorites") { req ->
            req.requireCustomer()
            val bu = req.str("business_unit_id")
            val m = data.merchants.firstOrNull { it.businessUnitId == bu || it.branchId == req.str("branch_id") }
            val all = state.favProducts(req.owner).mapNotNull { data.product(it) }
            val list = if (m == null) all else all.filter { it.merchantId == m.id }
            ok(obj("has_favorites" to all.isNotEmpty(), "products" to list.map { Views.product(state, it, req.owner) }))
        }

        /** ValvabexProductCardInfoDto: a favourite product with its branch and whether it can be ordered now. */
        fun card(req: Req, p: Product): MutableMap<String, Any?> {
            val m = data.merchant(p.merchantId)!!
            return obj(
                "is_available" to (p.stock > 0 && m.open),
                "unavailable_reason" to when { !m.open -> "${m.name} is closed"; p.stock <= 0 -> "Out of stock"; else -> null },
                "product_info" to obj("id" to p.productKey, "name" to p.name, "english_name" to p.englishName, "description" to p.description,
                    "stock" to p.stock, "price" to p.price, "discount" to (if (p.oldPrice > p.price) money(p.oldPrice - p.price) else 0.0),
                    "image_url" to state.image("product", p.id), "choice_groups_required" to false, "choice_groups" to emptyList<Any>(),
                    "promotions" to emptyList<Any>(), "vertical" to Views.productVertical(state, m), "marketplace_main_categories" to emptyList<String>(),
                    "marketplace_sub_categories" to emptyList<String>()),
                "branch_info" to obj("id" to m.branchId, "legacy_id" to m.id, "business_unit_id" to m.businessUnitId, "english_name" to m.englishName),
            )
        }

        // ---- collections: 0 all items, 1 merchants ----
        routes.get("/api/v1/favorite/collections") { req ->
            req.requireCustomer()
            val n = req.int("items_count") ?: 4
            val products = state.favProducts(req.owner).mapNotNull { data.product(it) }
            val merchants = state.favMerchants(req.owner).mapNotNull { data.merchant(it) }
            ok(obj("favorite_collections" to listOf(
                obj("type" to 0, "name" to "All items", "english_name" to "All items", "items_count" to products.size,
                    "items" to products.take(n).map { obj("image_url" to state.image("product", it.id)) }),
                obj("type" to 1, "name" to "Merchants", "english_name" to "Merchants", "items_count" to merchants.size,
                    "items" to merchants.take(n).map { obj("image_url" to state.image("merchant", it.id)) }),
            )))
        }
        routes.get("/api/v1/favorite/collection_info") { req ->
            req.requireCustomer()
            when (req.int("collection_type")) {
                0 -> ok(obj("type" to 0, "name" to "All items", "english_name" to "All items", "items_count" to state.favProducts(req.owner).size))
                1 -> ok(obj("type" to 1, "name" to "Merchants", "english_name" to "Merchants", "items_count" to state.favMerchants(req.owner).size))
                else -> fail("Unknown collection", "NOT_FOUND")
            }
        }
        routes.get("/api/v1/favorite/items") { req ->
            req.requireCustomer()
            ok(obj("items" to state.favProducts(req.owner).mapNotNull { data.product(it) }.page(req).map { card(req, it) }))
        }
        routes.get("/api/v1/favorite/merchants") { req ->
            req.requireCustomer()
            ok(obj("merchants" to state.favMerchants(req.owner).mapNotNull { data.merchant(it) }.page(req)
                .map { Views.merchant(state, it, req.owner, req.latitude, req.longitude) }))
        }
    }
}
