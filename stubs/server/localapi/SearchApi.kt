// Stand-in (local API server): search over the catalogue (the search host is this server too): global
// search (merchants with their matching products), search inside a merchant, several terms at once,
// suggestions, the customer's search history, popular terms (counted from searches), replacement search,
// similar products offered as replacements, and the missing-product feedback.
package localapi

/**
 * Matches catalogue text by requiring every space- or comma-separated word of a term to appear,
 * ignoring case, in the joined fields of a product or merchant. Each search route filters the
 * in-memory products and merchants of ApiData with these matchers and shapes the results through
 * Views, adding extra keys per route. Search terms are recorded in a History object obtained
 * through state.store. It keeps, per owner and merchant key, at most ten recent terms, with
 * repeats that differ only in case removed. A global counter in History puts the most-searched
 * terms ahead of the catalogue's own popular terms. Missing-product feedback goes into a separate
 * MissingProducts store in the same state.
 */
object SearchApi : Resource {
    /** Words of a term all found in a text (case-insensitive); an empty term matches nothing. */
    fun matches(term: String, vararg texts: String): Boolean {
        val words = term.lowercase().split(' ', ',').filter { it.isNotBlank() }
        if (words.isEmpty()) return false
        val hay = texts.joinToString(" ").lowercase()
        return words.all { hay.contains(it) }
    }

    fun productMatches(data: ApiData, p: Product, term: String) =
        matches(term, p.name, p.englishName, p.description, p.tags.joinToString(" "), p.barcode,
            data.merchant(p.merchantId)?.sections?.firstOrNull { it.id == p.sectionId }?.name.orEmpty())

    fun merchantMatches(data: ApiData, m: Merchant, term: String) =
        matches(term, m.name, m.englishName, m.tags.joinToString(" "), m.description, data.category(m.categoryId)?.name.orEmpty())

    class History { val terms = HashMap<String, MutableList<Pair<Int, String>>>(); val counts = HashMap<String, Int>() }

    override fun register(routes: Routes, state: ApiState) {
        val data = state.data
        val history = state.store { History() }

        fun remember(req: Req, term: String, merchantKey: String) {
            if (term.isBlank()) return
            val list = history.terms.getOrPut("${req.owner}|$merchantKey") { mutableListOf() }
            list.removeAll { it.second.equals(term, true) }
            list.add(0, state.newId() to term.trim())
            while (list.size > 10) list.removeAt(list.size - 1)
            history.counts.merge(term.trim().lowercase(), 1, Int::plus)
        }

        // Global search: merchants that match or sell matching products, with up to product_size products each.
        routes.get("/api/v5/search/global") { req ->
            val term = req.str("term").orEmpty().trim()
            val category = req.int("category_id")
            val productSize = req.int("product_size") ?: 5
            remember(req, term, "")
            var list = HomeApi.merchantsAt(state, req).filter { category == null || category == 0 || it.categoryId == category }
            if (req.bool("is_favorite_merchant") == true) list = list.filter { it.id in state.favMerchants(req.owner) }
            if (req.bool("has_takeaway") == true) list = list.filter { it.selfPickup }
            if (req.bool("is_top_rated") == true) list = list.filter { it.rating >= 4.5 }
            val hits = list.mapNotNull { m ->
                val products = data.productsOf(m.id).filter { productMatches(data, it, term) }
                if (products.isEmpty() && !merchantMatches(data, m, term)) null else m to products
            }.sortedWith(compareBy({ !it.first.open }, { -it.second.size }))
            val page = pageOf(hits, req.page, req.pageSize)
            ok(obj(
                "merchants" to page.map { (m, products) ->
                    val v = Views.merchant(state, m, req.owner, req.latitude, req.longitude)
                    v["merchant_name"] = m.name; v["is_merchant_open"] = if (m.open) 1 else 0
                    v["is_promo"] = if (Views.promotions(state, m).isEmpty()) 0 else 1
                    v["brand_id"] = m.businessUnitId; v["main_category_id"] = m.categoryId.toString(); v["has_inventory"] = !m.food
                    v["products"] = products.take(productSize).map { Views.product(state, it, req.owner, numericPrice = true) }
                    v["has_more_item"] = products.size > productSize
                    v
                },
                "tag_filters" to (data.category(category)?.subcategories ?: data.categories.flatMap { it.subcategories }).map { obj("id" to it.id, "name" to it.name) },
                "total" to hits.size,
            ))
        }

        // Search inside one merchant's menu (body: Term, Menu_id).
        val inMerchant: (Req) -> Any? = { req ->
            val term = req.str("Term", "term").orEmpty()
            val m = data.merchant(req.int("Menu_id", "menu_id", "merchant_id"))
            remember(req, term, m?.businessUnitId.orEmpty())
            val list = if (m == null) emptyList() else data.productsOf(m.id).filter { productMatches(data, it, term) }
            // With sub-categories: the products found and the store's sections they stand in.
            if (req.path.endsWith("with_subcategory")) obj("status" to "SUCCESS", "data" to obj(
                "product_view_models" to list.map { Views.product(state, it, req.owner) },
                "sub_categories" to m?.sections.orEmpty().filter { s -> list.any { it.sectionId == s.id } }.map { s ->
                    obj("id" to s.id, "name" to s.name, "english_name" to s.name, "parent_id" to 0, "data" to emptyList<Any>())
                },
            ))
            else obj("status" to "SUCCESS", "data" to list.map { Views.product(state, it, req.owner) })
        }
        routes.any("/api/search/suggest_in_merchant", inMerchant)
        routes.any("/api/search/suggest_in_merchant_with_subcategory", inMerchant)

        // Several terms in one branch (shopping list): the products found for each term.
        routes.any("/api/v5/search/multi_search_in_merchant") { req ->
            val branch = req.str("branch_id")
            val m = data.merchants.firstOrNull { it.branchId == branch || it.id.toString() == branch }
            val terms = req.array("terms").map { it.asString }
            ok(terms.map { t ->
                obj("term" to t, "product_view_models" to if (m == null) emptyList() else data.productsOf(m.id).filter { productMatches(data, it, t) }
                    .map { p -> Views.product(state, p, req.owner).also { v -> v["brand_id"] = m.businessUnitId; v["merchant_status"] = if (m.open) "open" else "closed";
                        v["merchant_english_name"] = m.englishName } })
            })
        }

        // Suggestions while typing: merchants (type 4), products (type 0, a term to search).
        routes.get("/api/v5/suggestions/global") { req ->
            val term = req.str("search_term").orEmpty()
            val category = req.int("category_id")
            val merchants = HomeApi.merchantsAt(state, req).filter { (category == null || it.categoryId == category) && merchantMatches(data, it, term) }
            val products = data.products.filter { p -> productMatches(data, p, term) && (category == null || data.merchant(p.merchantId)?.categoryId == category) }
            ok((merchants.map { m ->
                obj("title" to m.name, "description" to m.tags.joinToString(", "), "type" to 4, "image_url" to state.image("merchant", m.id),
                    "merchant_id" to m.id, "product_view" to (data.category(m.categoryId)?.productView ?: "list"), "category_id" to m.categoryId,
                    "sub_category_id" to m.subcategoryId.toString(), "market_place_brand_id" to null)
            } + products.take(5).map { p ->
                obj("title" to p.name, "description" to data.merchant(p.merchantId)?.name, "type" to 0, "image_url" to state.image("product", p.id),
                    "merchant_id" to p.merchantId, "product_view" to "list", "category_id" to data.merchant(p.merchantId)?.categoryId,
                    "sub_category_id" to p.sectionId.toString(), "market_place_brand_id" to null)
            }).take(10))
        }
        routes.get("/api/v5/suggestions/merchant") { req ->
            val term = req.str("search_term").orEmpty()
            val m = data.merchants.firstOrNull { it.businessUnitId == req.str("business_unit_id") || it.branchId == req.str("branch_id") }
            ok(if (m == null) emptyList() else data.productsOf(m.id).filter { productMatches(data, it, term) }.take(10).map { p ->
                obj("title" to p.name, "description" to p.description, "type" to 3, "image_url" to state.image("product", p.id),
                    "merchant_id" to m.id, "product_view" to "list", "category_id" to p.sectionId, "sub_category_id" to null, "market_place_brand_id" to null)
            })
        }

        // Search history (per customer/device, per merchant) and popular terms.
        routes.get("/api/v5/search_history") { req ->
            val list = history.terms["${req.owner}|${req.str("business_unit_id").orEmpty()}"].orEmpty()
            ok(list.map { (id, t) -> obj("id" to id, "term_id" to id, "term" to t, "search_term" to t) })
        }
        routes.delete("/api/v5/search_history") { req ->
            val list = history.terms["${req.owner}|${req.str("business_unit_id").orEmpty()}"]
            val id = req.int("term_id")
            if (id == null) list?.clear() else list?.removeAll { it.first == id }
            ok(true)
        }
        routes.get("/api/v5/popular_terms") { req ->
            val counted = history.counts.entries.sortedByDescending { it.value }.map { it.key }
            ok((counted + data.popularTerms).distinct().take(8))
        }
        routes.post("/api/v5/popular_terms") { req ->
            req.str("term", "search_term")?.takeIf { it.isNotBlank() }?.let { history.counts.merge(it.trim().lowercase(), 1, Int::plus) }
            ok(true)
        }

        // Replacements for an item: same section of the same merchant, in stock.
        routes.any("/api/v5/search/replacement") { req ->
            val p = data.product(req.int("product_id", "id")) ?: data.products.firstOrNull { it.productKey == req.str("product_id") }
            val term = req.str("term", "search_term")
            val list = if (p == null) emptyList() else data.productsOf(p.merchantId).filter { it.id != p.id && it.stock > 0 &&
                (if (term.isNullOrBlank()) it.sectionId == p.sectionId else productMatches(data, it, term)) }
            ok(list.map { Views.product(state, it, req.owner) })
        }

        // Similar products offered as a replacement before ordering: the merchant's other in-stock products, the
        // product's own section first, the customer's earlier pick (suggested_product_id) at the top.
        routes.post("/api/v6/product_replacement/similar_product") { req ->
            val key = req.str("product_id")
            val p = data.products.firstOrNull { it.productKey == key } ?: data.product(req.int("product_id"))
                ?: return@post fail("Product not found", "NOT_FOUND")
            val picked = req.str("suggested_product_id")
            val list = data.productsOf(p.merchantId).filter { it.id != p.id && it.stock > 0 }
                .sortedWith(compareBy({ it.productKey != picked }, { it.sectionId != p.sectionId }))
            ok(list.map { Views.product(state, it, req.owner) })
        }

        // "Tell us what you were looking for": kept per merchant.
        routes.post("/api/v5/suggest_product") { req ->
            val text = req.str("feedback")?.trim().orEmpty()
            if (text.isEmpty()) return@post obj("success" to false, "message" to "Tell us which product you need")
            val m = data.merchant(req.int("merchant_id"))
            state.store { MissingProducts() }.list.add(Triple(m?.id ?: 0, req.str("search_request").orEmpty(), text))
            obj("success" to true, "message" to "Thanks! We will tell ${m?.name ?: "the store"}")
        }
    }

    class MissingProducts { val list = mutableListOf<Triple<Int, String, String>>() }
}
