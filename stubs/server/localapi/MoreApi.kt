// Stand-in (local API server): bundles (list, detail, price of a chosen bundle), product replacement (similar products, apply to a cart line,
// replaced and out-of-stock items of an order) and product reviews after delivery.
package localapi

object MoreApi : Resource {
    class Review(val productId: Int, val rating: Int, val text: String, val anonymous: Boolean)
    class Reviews { val byCustomer = HashMap<Int, MutableMap<Long, Review>>() }

    override fun register(routes: Routes, state: ApiState) {
        val data = state.data

        // ---- bundles ----
        fun price(b: Bundle) = money(b.items.sumOf { data.product(it)?.price ?: 0.0 })
        fun after(b: Bundle) = money(price(b) * (1 - b.discountPercent / 100.0))
        fun merchantOf(req: Req): Merchant? = data.merchants.firstOrNull {
            it.branchId == req.str("branchId", "branch_id") || it.businessUnitId == req.str("brandId", "brand_id") }

        routes.get("/api/v1/bundles") { req ->
            val m = merchantOf(req)
            val list = data.bundles.filter { m == null || it.merchantId == m.id }
            val offset = req.int("pageOffset") ?: 0
            val size = req.int("pageSize") ?: 10
            ok(obj("bundles" to list.drop(offset * size).take(size).map { b ->
                obj("bundle_id" to b.id, "name" to b.name, "description" to b.description, "price" to price(b), "price_after_discount" to after(b),
                    "image_url" to state.image("bundle", b.id),
                    "bundle_items" to (b.items.map { obj("image_url" to state.image("product", it), "is_free" to false) } +
                        b.freeItems.map { obj("image_url" to state.image("product", it), "is_free" to true) }))
            }, "pagination" to obj("total" to list.size, "page_offset" to offset, "page_size" to size),
                "merchant_id" to m?.id, "merchant_english_name" to m?.englishName, "brand_id" to m?.businessUnitId))
        }
        routes.get("/api/v1/bundles/{bundle_id}") { req ->
            val b = data.bundles.firstOrNull { it.id == req.param("bundle_id") } ?: return@get Reply(404, fail("Bundle not found", "NOT_FOUND"))
            val m = data.merchant(b.merchantId)!!
            ok(obj("bundle_id" to b.id, "name" to b.name, "english_name" to b.name, "description" to b.description,
                "business_unit_main_category_id" to m.categoryId.toString(),
                "merchant" to Views.merchant(state, m, req.owner), "price" to price(b), "discount" to money(price(b) - after(b)),
                "stock_count" to b.items.minOf { data.product(it)?.stock ?: 0 }, "product_order_limit" to 5, "price_after_discount" to after(b),
                "bundle_items" to b.items.mapNotNull { data.product(it) }.map { Views.product(state, it, req.owner, numericPrice = true) },
                "free_bundle_items" to b.freeItems.mapNotNull { data.product(it) }.map { Views.product(state, it, req.owner, numericPrice = true) }))
        }
        routes.post("/api/v1/bundles/estimation") { req ->
            val b = data.bundles.firstOrNull { it.id == req.str("bundle_id") } ?: return@post fail("Bundle not found", "NOT_FOUND")
            val qty = req.int("quantity") ?: 1
            val chosen = req.array("bundle_items").map { it.asJsonObject.get("product_id").asString }
            val expected = b.items.mapNotNull { data.product(it)?.productKey }
            if (qty <= 0) return@post fail("Choose at least one bundle", "VALIDATION_ERROR")
            if (chosen.isNotEmpty() && chosen.toSet() != expected.toSet()) return@post fail("Choose one product for each part of the bundle", "VALIDATION_ERROR")
            val out = b.items.mapNotNull { data.product(it) }.firstOrNull { it.stock < qty }
            if (out != null) return@post fail("${out.name} is out of stock", "OUT_OF_STOCK")
            ok(obj("quantity" to qty, "price" to money(price(b) * qty), "price_after_discount" to money(after(b) * qty),
                "bundle_items" to b.items.mapNotNull { data.product(it) }.map { obj("product_id" to it.productKey, "price" to money(it.price * (1 - b.discountPercent / 100))) },
                "free_bundle_items" to b.freeItems.mapNotNull { data.product(it) }.map { obj("product_id" to it.productKey, "price" to 0.0) }))
        }

        // ---- replacements ----
        fun itemDto(id: Int, p: Product?, name: String, quantity: Int, price: Double) = obj("id" to id, "product_id" to (p?.productKey ?: id.toString()),
            "product_name" to name, "product_image_url" to state.image("product", id), "quantity" to quantity, "ordered_choice_group_items" to "",
            "total" to money(price * quantity))
        fun lineDto(l: OrderLine) = itemDto(l.productId, data.product(l.productId), l.name, l.quantity, l.price)
        fun productDto(p: Product, quantity: Int) = itemDto(p.id, p, p.name, quantity, p.price)
        fun suggestions(l: OrderLine): List<Product> {
            val p = data.product(l.productId) ?: return emptyList()
            return data.productsOf(p.merchantId).filter { it.id != p.id && it.sectionId == p.sectionId && it.stock >= l.quantity }
        }
        fun orderOf(req: Req): Order? {
            val c = req.requireCustomer()
            val id = req.path.trimEnd('/').substringAfterLast('/').toIntOrNull() ?: req.int("order_id")
            return state.order(id)?.takeIf { it.customerId == c.id }
        }
        // The out-of-stock lines of an order: each with the shopper's suggestions until the customer chooses, then with the chosen
        // product; the lines the customer had refunded stand apart.
        fun replacedItems(req: Req): Any? {
            val o = orderOf(req) ?: return fail("Order not found", "NOT_FOUND")
            val gone = Orders.stockOutLines(state, o)
            return ok(obj("removed_order_line_items" to gone.filter { it.productId in o.replacementChoices && o.replacementChoices[it.productId] == null }.map(::lineDto),
                "replaced_order_item_lines" to gone.filter { o.replacementChoices[it.productId] != null || it.productId !in o.replacementChoices }.map { l ->
                    val chosen = o.replacementChoices[l.productId]?.let { data.product(it) }
                    obj("removed_order_item_lines" to listOf(lineDto(l)),
                        "replaced_order_item_lines" to (chosen?.let { listOf(it) } ?: suggestions(l)).map { productDto(it, l.quantity) })
                }))
        }
        fun stockOutItems(req: Req): Any? {
            val o = orderOf(req) ?: return fail("Order not found", "NOT_FOUND")
            return ok(Orders.stockOutLines(state, o).map(::lineDto))
        }
        // The customer's choices for an order's out-of-stock lines (option 1 refunds a line, 2 takes the selected product), each
        // line chosen once, within the time to choose.
        fun applyToOrder(req: Req): Any? {
            val o = orderOf(req) ?: return Reply(404, fail("Order not found", "NOT_FOUND"))
            val stockOutAt = o.stockOutAt
            if (stockOutAt == null || state.now().isAfter(stockOutAt.plusSeconds(Orders.CHOICE_MINUTES * 60)))
                return Reply(409, fail("The time to choose replacements is over", "EXPIRED"))
            val gone = Orders.stockOutLines(state, o).map { it.productId }.toSet()
            val choices = HashMap<Int, Int?>()
            for (e in req.array("replacements")) {
                val r = e.asJsonObject
                fun field(name: String) = r.get(name)?.takeIf { !it.isJsonNull }
                val line = field("order_line_item_id")?.asInt
                if (line == null || line !in gone) return Reply(400, fail("Choose for the items that are out of stock", "VALIDATION_ERROR"))
                when (field("selected_option")?.asInt) {
                    1 -> choices[line] = null
                    2 -> {
                        val id = field("selected_product_id")?.asString
                        val to = data.products.firstOrNull { it.productKey == id || it.id.toString() == id }
                        if (to == null || to.merchantId != o.merchantId || to.stock <= 0)
                            return Reply(400, fail("Replacements come from the same store", "VALIDATION_ERROR"))
                        choices[line] = to.id
                    }
                    else -> return Reply(400, fail("Choose a replacement or a refund", "VALIDATION_ERROR"))
                }
            }
            if (choices.keys != gone) return Reply(400, fail("Choose for every item that is out of stock", "VALIDATION_ERROR"))
            o.replacementChoices.putAll(choices)
            return ok(true)
        }
        routes.get("/api/v6/product_replacement/similar_product") { req ->
            val p = data.products.firstOrNull { it.productKey == req.str("product_id") || it.id.toString() == req.str("product_id") }
                ?: return@get fail("Product not found", "NOT_FOUND")
            ok(data.productsOf(p.merchantId).filter { it.id != p.id && it.sectionId == p.sectionId && it.stock > 0 }.map { Views.product(state, it, req.owner) })
        }
        routes.post("/api/v5/apply_replacement") { req ->
            if (req.int("order_id") != null) return@post applyToOrder(req)
            val cart = CartApi.cartFor(state, req)
            val from = data.products.firstOrNull { it.productKey == req.str("product_id") || it.id.toString() == req.str("product_id") }
            val to = data.products.firstOrNull { it.productKey == req.str("replacement_product_id") || it.id.toString() == req.str("replacement_product_id") }
            val line = cart.items.firstOrNull { it.productId == from?.id }
            when {
                from == null || line == null -> fail("The item is not in the cart", "NOT_FOUND")
                to == null -> { state.store { Replacements() }.choice[req.owner + ":" + from.id] = 0; ok(true) }
                to.merchantId != from.merchantId -> fail("Replacements come from the same store", "VALIDATION_ERROR")
                else -> { state.store { Replacements() }.choice[req.owner + ":" + from.id] = to.id; ok(true) }
            }
        }
        routes.get("/api/v5/replaced_order_items") { req -> replacedItems(req) }
        routes.get("/api/v5/replaced_order_items/{id}") { req -> replacedItems(req) }
        routes.get("/api/v5/stock_out_items") { req -> stockOutItems(req) }
        routes.get("/api/v5/stock_out_items/{id}") { req -> stockOutItems(req) }

        // ---- product reviews of delivered orders (marketplace review) ----
        // A reviewable item is one line of a delivered order: its id is the order id * 100000 + the product id.
        val reviews = state.store { Reviews() }
        fun itemId(o: Order, l: OrderLine) = o.id.toLong() * 100000 + l.productId
        fun reviewable(customerId: Int) = state.orders.filter { it.customerId == customerId && it.statusCode(state.now()) == 5 }
            .flatMap { o -> o.lines.map { o to it } }.filter { (o, l) -> itemId(o, l) !in reviews.byCustomer[customerId].orEmpty() }
        routes.get("/api/v1/marketplace/review/reviewable_items") { req ->
            val c = req.requireCustomer()
            val size = req.int("page_size") ?: 10
            val offset = req.int("page_offset") ?: 0
            ok(obj("items" to reviewable(c.id).drop(offset * size).take(size).map { (o, l) ->
                val p = data.product(l.productId); val m = data.merchant(o.merchantId)
                obj("id" to itemId(o, l), "product_id" to (p?.productKey ?: l.productId.toString()), "order_id" to o.id,
                    "product_name" to l.name, "product_english_name" to (p?.englishName ?: l.name),
                    "product_image_url" to state.image("product", l.productId), "business_unit_name" to m?.name,
                    "market_place_category_id" to m?.categoryId?.toString(), "market_place_sub_category_id" to m?.subcategoryId?.toString())
            }))
        }
        routes.post("/api/v1/marketplace/review") { req ->
            val c = req.requireCustomer()
            val id = req.long("id") ?: return@post fail("Choose a product to review", "VALIDATION_ERROR")
            val rating = req.int("rating") ?: 0
            if (rating !in 1..5) return@post fail("Choose from 1 to 5 stars", "VALIDATION_ERROR")
            val item = reviewable(c.id).firstOrNull { (o, l) -> itemId(o, l) == id }
                ?: return@post fail("Review products you received", "NOT_REVIEWABLE")
            reviews.byCustomer.getOrPut(c.id) { HashMap() }[id] =
                Review(item.second.productId, rating, req.str("review_text").orEmpty(), req.bool("is_anonymous") ?: false)
            ok(obj("id" to id))
        }
    }

    class Replacements { val choice = HashMap<String, Int>() }
}
