// Stand-in (local API server): the multi-merchant cart: sync of the client's items, calculation per
// merchant (sub carts) with delivery options (standard / express), voucher, per-merchant schedule,
// checkout and payment that places one order per merchant, delivery-fee info and recommendations.
package localapi

object MultiCartApi : Resource {
    class MultiItem(val productId: Int, var quantity: Int, val special: String?, val choices: List<String>)
    class MultiCart(val id: Int) {
        val items = mutableListOf<MultiItem>()
        var voucher: String? = null
        var option: Int = 1
        val schedules = HashMap<String, String>()
    }
    class MultiCarts { val byOwner = HashMap<String, MultiCart>() }

    const val EXPRESS_FEE = 5.0

    override fun register(routes: Routes, state: ApiState) {
        val data = state.data
        val carts = state.store { MultiCarts() }
        fun cartOf(req: Req) = carts.byOwner.getOrPut(req.owner) { MultiCart(state.newId()) }

        fun productOf(id: String?): Product? = data.products.firstOrNull { it.productKey == id || it.id.toString() == id }

        /** Replaces the items with the request's (items[].product_identity / quantity); returns what changed. */
        fun syncItems(req: Req, cart: MultiCart): List<Map<String, Any?>> {
            if (!req.json.has("items")) return emptyList()
            val changes = mutableListOf<Map<String, Any?>>()
            cart.items.clear()
            for (e in req.array("items")) {
                val o = e.asJsonObject
                val identity = o.getAsJsonObject("product_identity") ?: continue
                val p = productOf(identity.get("product_id")?.takeIf { !it.isJsonNull }?.asString) ?: continue
                var qty = o.get("quantity")?.asInt ?: 0
                if (qty <= 0) continue
                if (qty > p.stock) {
                    changes.add(obj("header" to p.name, "difference_type" to if (p.stock == 0) 2 else 1,
                        "difference" to obj("requested" to qty, "available" to p.stock)))
                    if (p.stock > 0) qty = p.stock // an item out of stock stays, unavailable, until the customer removes it
                }
                cart.items.add(MultiItem(p.id, qty, identity.get("special_request")?.takeIf { !it.isJsonNull }?.asString,
                    identity.get("choice_item_ids")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()))
            }
            req.int("selected_delivery_option_id")?.let { if (it in 1..2) cart.option = it }
            return changes
        }

        fun identity(i: MultiItem) = obj("product_identity" to obj("product_id" to data.product(i.productId)!!.productKey,
            "choice_item_ids" to i.choices, "special_request" to i.special), "quantity" to i.quantity)

        fun productInfo(p: Product) = obj("id" to p.productKey, "name" to p.name, "english_name" to p.englishName, "description" to p.description,
            "stock" to p.stock, "price" to p.price, "discount" to (if (p.oldPrice > p.price) money(p.oldPrice - p.price) else 0.0),
            "image_url" to state.image("product", p.id), "choice_groups_required" to false, "choice_groups" to emptyList<Any>(),
            "promotions" to emptyList<Any>(), "vertical" to Views.productVertical(state, data.merchant(p.merchantId)),
            "marketplace_main_categories" to emptyList<String>(), "marketplace_sub_categories" to emptyList<String>())

        /** DeliveryFeeDto of a merchant for a subtotal: its fee now, the progress to free delivery and its fee tiers. */
        fun feeInfo(m: Merchant, sub: Double) = obj("message" to listOf(obj("text" to if (m.freeDeliveryOver > 0 && sub < m.freeDeliveryOver)
                "Add ${Carts.fmt(m.freeDeliveryOver - sub)} for free delivery" else "Delivery fee ${Carts.fmt(if (m.freeDeliveryOver in 0.01..sub) 0.0 else m.deliveryFee)}", "style" to "regular")),
            "progress_percent" to if (m.freeDeliveryOver > 0) minOf(100, (sub * 100 / m.freeDeliveryOver).toInt()) else 100,
            "price_ranges" to listOfNotNull(obj("formatted_delivery_fee" to Carts.fmt(m.deliveryFee), "formatted_price_range" to
                    if (m.freeDeliveryOver > 0) "0 - ${Carts.fmt(m.freeDeliveryOver)}" else "0+", "is_free_delivery_range" to false),
                if (m.freeDeliveryOver > 0) obj("formatted_delivery_fee" to Carts.fmt(0.0), "formatted_price_range" to "${Carts.fmt(m.freeDeliveryOver)}+",
                    "is_free_delivery_range" to true) else null),
            "dynamic_delivery_fee_message" to null)

        class Sub(val m: Merchant, val lines: List<Pair<Product, Int>>, val items: List<MultiItem>, val t: Totals)

        fun subs(req: Req, cart: MultiCart): List<Sub> {
            val here = req.latitude?.let { lat -> req.longitude?.let { lng -> Address(0).also { it.lat = lat; it.lng = lng } } }
            return cart.items.groupBy { data.product(it.productId)!!.merchantId }.map { (mid, items) ->
                val m = data.merchant(mid)!!
                val lines = items.map { data.product(it.productId)!! to it.quantity }.filter { it.first.stock > 0 }
                // The voucher applies to the sub cart it is valid for (the first one).
                val t0 = Carts.totals(state, m, lines, cart.voucher, 0.0, req.customer, here, false)
                val t = if (t0.voucherError != null) Carts.totals(state, m, lines, null, 0.0, req.customer, here, false) else t0
                val express = if (cart.option == 2) EXPRESS_FEE else 0.0
                Sub(m, lines, items, Totals(t.subtotal, money(t.deliveryFee + express), t.smallOrderFee, t.discount, 0.0, t0.voucherError))
            }
        }

        /** ValvabexInfoDto (shared by calculate, checkout and pay). */
        fun info(req: Req, cart: MultiCart, changes: List<Map<String, Any?>>): MutableMap<String, Any?> {
            val ss = subs(req, cart)
            val cartPrice = money(ss.sumOf { it.t.subtotal })
            val delivery = money(ss.sumOf { it.t.deliveryFee + it.t.smallOrderFee })
            val discount = money(ss.sumOf { it.t.discount })
            val total = money(cartPrice + delivery - discount)
            val v = Carts.voucher(state, cart.voucher)
            val standard = money(ss.sumOf { it.t.deliveryFee - if (cart.option == 2) EXPRESS_FEE else 0.0 })
            return obj(
                "cart_id" to cart.id.toString(),
                "delivery_options_info" to obj(
                    "options" to listOf(
                        obj("id" to 1, "name" to "Standard", "description" to "Each merchant's usual time", "delivery_fee" to standard, "formatted_discount" to null),
                        obj("id" to 2, "name" to "Express", "description" to "About 15 minutes faster", "delivery_fee" to money(standard + EXPRESS_FEE * ss.size), "formatted_discount" to null)),
                    "switcher_option" to null,
                    "selected_delivery_option_id" to cart.option),
                "cart_estimation" to obj("total_price" to total, "cart_price" to cartPrice, "delivery_price" to delivery,
                    "total_price_before_promo_applied" to money(total + discount), "cart_price_before_promo_applied" to cartPrice,
                    "delivery_price_before_promo_applied" to delivery, "full_cart_price" to money(cartPrice + discount),
                    "price_info" to obj("total_price" to total, "total_discount" to discount, "full_cart_price" to cartPrice)),
                "sub_carts" to ss.map { s ->
                    val eta = s.m.etaMin - if (cart.option == 2) 10 else 0
                    obj("branch" to obj("id" to s.m.branchId, "legacy_id" to s.m.id, "business_unit_id" to s.m.businessUnitId,
                            "main_category_id" to s.m.categoryId.toString(), "name" to s.m.name, "english_name" to s.m.englishName,
                            "product_view" to (data.category(s.m.categoryId)?.productView ?: "list"), "image_url" to state.image("merchant", s.m.id),
                            "is_schedule_delivery_available" to !s.m.food, "is_own_delivery" to s.m.ownDelivery),
                        "estimation" to obj("order_type" to if (cart.schedules.containsKey(s.m.branchId)) "scheduled" else "now",
                            "is_available_for_delivery_now" to s.m.open, "delivery_option_id" to cart.option,
                            "estimation_time_raw" to eta, "estimation_time" to "$eta-${eta + 15} min",
                            "scheduled_time_slot" to cart.schedules[s.m.branchId], "scheduled_time_source" to cart.schedules[s.m.branchId]?.let { "customer" },
                            "delivery_price" to money(s.t.deliveryFee + s.t.smallOrderFee), "delivery_price_before_promo_applied" to money(s.t.deliveryFee + s.t.smallOrderFee),
                            "total_price" to s.t.total, "total_price_before_promo_applied" to money(s.t.total + s.t.discount),
                            "cart_price" to s.t.subtotal, "cart_price_before_promo_applied" to s.t.subtotal,
                            "price_info" to obj("total_price" to s.t.total, "cart_price" to s.t.subtotal, "cart_discount" to 0.0,
                                "cart_voucher_discount" to s.t.discount, "delivery_price" to s.t.deliveryFee, "delivery_discount" to 0.0,
                                "delivery_voucher_discount" to 0.0),
                            "voucher_info" to if (s.t.discount > 0) v?.let { obj("promo_code" to it.code, "voucher_id" to it.code.hashCode().toLong()) } else null,
                            "has_available_items" to s.lines.any { it.first.stock > 0 },
                            "select_delivery_time_message" to if (!s.m.open) "${s.m.name} is closed: choose a time" else null),
                        "info_message_list" to listOfNotNull(obj("message_type" to 2, "message" to feeInfo(s.m, s.t.subtotal)),
                            if (s.t.smallOrderFee > 0) obj("message_type" to 1, "message" to "Add ${Carts.fmt(s.t.smallOrderFee)} more at ${s.m.name} to avoid the small order fee") else null),
                        "items" to s.items.map { i ->
                            val p = data.product(i.productId)!!
                            obj("product_info" to productInfo(p), "item_info" to identity(i),
                                "availability_type" to when { p.stock <= 0 -> 2; p.stock < i.quantity -> 1; else -> 0 },
                                "partially_available_message" to if (p.stock in 1 until i.quantity) "Only ${p.stock} left" else null,
                                "unavailable_reason_message" to if (p.stock <= 0) "Out of stock" else null,
                                "can_be_replaced" to !s.m.food, "price" to money(p.price * i.quantity),
                                "price_before_discount" to money(maxOf(p.price, p.oldPrice) * i.quantity))
                        },
                        "is_own_delivery" to s.m.ownDelivery)
                },
                "cart_changes_description" to obj("is_changed" to changes.isNotEmpty(),
                    "description" to if (changes.isEmpty()) null else "Some items changed", "details" to changes),
                "voucher_info" to v?.let { obj("promo_code" to it.code, "voucher_id" to it.code.hashCode().toLong()) },
                "info_message" to if (cart.items.isEmpty()) obj("message_type" to 1, "message" to "Your cart is empty") else null,
            )
        }

        routes.any("/api/v1/valvabex/sync") { req ->
            val cart = cartOf(req)
            syncItems(req, cart)
            val ss = subs(req, cart)
            ok(obj("items" to cart.items.map { identity(it) }, "cart_price" to money(ss.sumOf { it.t.subtotal }),
                "full_cart_price" to money(ss.sumOf { it.lines.sumOf { (p, q) -> maxOf(p.price, p.oldPrice) * q } })))
        }
        routes.any("/api/v1/valvabex/calculate") { req ->
            val cart = cartOf(req)
            ok(info(req, cart, syncItems(req, cart)))
        }
        routes.post("/api/v1/valvabex/checkout") { req ->
            val c = req.requireCustomer()
            val cart = cartOf(req)
            val changes = syncItems(req, cart)
            if (cart.items.isEmpty()) return@post fail("Your cart is empty", "EMPTY_CART")
            val i = info(req, cart, changes)
            // Payment methods of the customer for these merchants (ValvabexPaymentInfoDto): cash unless a marketplace merchant.
            val balance = state.wallet(c).balance
            val cashAllowed = subs(req, cart).none { data.category(it.m.categoryId)?.kind == "marketplace" }
            i["payment_info"] = obj("settings" to 0, "cash" to cashAllowed, "credit_card" to true, "debit_card" to true,
                "albevo" to (balance > 0), "apple_pay" to false, "ooredoo" to false,
                "google_pay" to obj("is_enabled" to true, "allowed_auth_methods" to listOf("PAN_ONLY", "CRYPTOGRAM_3DS"),
                    "allowed_card_networks" to listOf("VISA", "MASTERCARD")),
                "wallet_balance" to balance, "info_message" to null, "permission_statuses" to null, "payment_methods" to null)
            i["order_tips"] = obj("default_tip" to 0.0, "max_tip_amount" to 50.0, "tips" to listOf(5.0, 10.0, 15.0).map { obj("amount" to it) })
            i["order_charity"] = null
            ok(i)
        }
        // Pay: one order per merchant; wallet or cash (the app's codes: method 0 cash, 4 wallet; others are paid by card later).
        // The answer is the multi cart after the order (emptied) with the orders placed.
        routes.post("/api/v1/valvabex/pay") { req ->
            val c = req.requireCustomer()
            val cart = cartOf(req)
            if (cart.items.isEmpty()) return@post fail("Your cart is empty", "EMPTY_CART")
            req.int("selected_delivery_option_id")?.let { if (it in 1..2) cart.option = it }
            val address = state.address(c, req.int("address_id")) ?: state.addressesOf(c).lastOrNull()
                ?: return@post fail("Add a delivery address first", "ADDRESS_REQUIRED")
            if (state.zoneAt(address.lat, address.lng) == null) return@post fail("We do not deliver to this address yet", "OUT_OF_ZONE")
            val ss = subs(req, cart).filter { it.lines.isNotEmpty() }
            ss.firstOrNull { !it.m.open && !cart.schedules.containsKey(it.m.branchId) }?.let { return@post fail("${it.m.name} is closed now", "MERCHANT_CLOSED") }
            // The tip is per driver: each sub order the app counts for it (own couriers, deliverable now) takes it.
            fun tipOf(s: Sub) = if (s.m.ownDelivery && s.m.open) req.double("order_tips_amount") ?: 0.0 else 0.0
            val total = money(ss.sumOf { it.t.total + tipOf(it) })
            val method = req.int("payment_method") ?: 0
            val useWallet = req.bool("use_wallet") == true || method == 4
            if (useWallet && state.wallet(c).balance < total) return@post fail("Insufficient wallet balance", "INSUFFICIENT_BALANCE")
            val placed = ss.map { s ->
                val o = Order(state.newId(), c.id, s.m.id, state.now())
                s.lines.forEach { (p, q) -> o.lines.add(OrderLine(p.id, p.name, p.price, q, "")) }
                o.subtotal = s.t.subtotal; o.deliveryFee = s.t.deliveryFee; o.smallOrderFee = s.t.smallOrderFee; o.discount = s.t.discount
                if (s.t.discount > 0) o.voucher = cart.voucher
                o.tip = tipOf(s)
                o.addressId = address.id; o.addressText = address.address; o.lat = address.lat; o.lng = address.lng
                o.multiCartId = cart.id; o.scheduledSlot = cart.schedules[s.m.branchId]
                o.paymentType = if (useWallet) "wallet" else if (method == 0) "cash" else "card"
                if (useWallet) { state.walletMove(c, -o.total, "Order #${o.id}", "payment"); o.paid = true }
                state.orders.add(o); o
            }
            carts.byOwner.remove(req.owner)
            val before = info(req, cartOf(req), emptyList())
            before["total_price"] = total
            before["orders"] = placed.map { o ->
                val m = data.merchant(o.merchantId)!!
                obj("order_id" to o.id, "branch_id" to m.branchId, "branch_name" to m.name, "branch_english_name" to m.englishName,
                    "is_available_for_delivery_now" to m.open, "estimation_time_raw" to m.etaMin, "estimation_time" to "${m.etaMin}-${m.etaMax} min",
                    "total_price" to o.total)
            }
            before["three_ds_verification"] = null
            before["payment_url"] = null
            ok(before)
        }

        // ---- voucher of the multi cart ----
        val addVoucher: (Req) -> Any? = { req ->
            val cart = cartOf(req)
            val code = req.str("promo_code").orEmpty()
            val ss = subs(req, cart)
            val fits = ss.any { Carts.voucherProblem(state, code, it.m, it.t.subtotal, req.customer) == null }
            val problem = if (ss.isEmpty()) "Your cart is empty" else if (fits) null
                else Carts.voucherProblem(state, code, ss.first().m, ss.first().t.subtotal, req.customer)
            if (problem != null) obj("status" to "ERROR", "message" to problem, "data" to obj("is_promo_code_applicable" to false, "voucher_info" to null),
                "error" to obj("code" to "VOUCHER_NOT_APPLICABLE", "message" to problem))
            else {
                cart.voucher = Carts.voucher(state, code)!!.code
                ok(obj("is_promo_code_applicable" to true, "voucher_info" to obj("promo_code" to cart.voucher, "voucher_id" to cart.voucher.hashCode().toLong())))
            }
        }
        routes.post("/api/v1/valvabex/voucher/add", addVoucher)
        routes.post("/api/v2/valvabex/voucher/add", addVoucher)
        val deleteVoucher: (Req) -> Any? = { req -> cartOf(req).voucher = null; ok(null) }
        routes.delete("/api/v1/valvabex/voucher/delete", deleteVoucher)
        routes.delete("/api/v2/valvabex/voucher/delete", deleteVoucher)

        // ---- schedule per merchant: slots of the next day, set, delete ----
        routes.get("/api/v1/valvabex/schedule") { req ->
            val m = data.merchants.firstOrNull { it.businessUnitId == req.str("business_unit_id") || it.branchId == req.str("branch_id") }
                ?: return@get fail("Merchant not found", "NOT_FOUND")
            val day = state.now().atZone(java.time.ZoneOffset.UTC).toLocalDate().plusDays(1)
            ok(obj("business_unit_id" to m.businessUnitId, "branch_id" to m.branchId, "selected_time_slot" to cartOf(req).schedules[m.branchId],
                "schedule" to listOf(obj("formatted_date" to day.toString(), "time_slots" to (9..21 step 2).map { h ->
                    obj("time_slot" to "$day ${"%02d".format(h)}:00", "formatted_time" to "${"%02d".format(h)}:00 - ${"%02d".format(h + 2)}:00") }))))
        }
        routes.post("/api/v1/valvabex/schedule/set") { req ->
            val m = data.merchants.firstOrNull { it.businessUnitId == req.str("business_unit_id") || it.branchId == req.str("branch_id") }
                ?: return@post fail("Merchant not found", "NOT_FOUND")
            val slot = req.str("scheduled_time_slot", "time_slot", "scheduled_time", "slot") ?: return@post fail("Choose a time", "VALIDATION_ERROR")
            cartOf(req).schedules[m.branchId] = slot
            ok(null)
        }
        routes.any("/api/v1/valvabex/schedule/delete") { req ->
            val m = data.merchants.firstOrNull { it.businessUnitId == req.str("business_unit_id") || it.branchId == req.str("branch_id") }
            ok(m != null && cartOf(req).schedules.remove(m.branchId) != null)
        }

        // Delivery-fee info of a merchant (free-delivery progress from the multi cart's items there).
        routes.get("/api/v1/valvabex/delivery_info") { req ->
            val m = data.merchants.firstOrNull { it.businessUnitId == req.str("business_unit_id") } ?: return@get fail("Merchant not found", "NOT_FOUND")
            val sub = cartOf(req).items.filter { data.product(it.productId)?.merchantId == m.id }.sumOf { data.product(it.productId)!!.price * it.quantity }
            ok(obj("free_delivery" to if (m.freeDeliveryOver > 0) "Free delivery over ${Carts.fmt(m.freeDeliveryOver)}" else null,
                "dynamic_delivery_fee" to feeInfo(m, sub),
                "dynamic_delivery_fee_limit_reached" to if (m.freeDeliveryOver in 0.01..sub) "You have free delivery" else null))
        }

        // Recommendations: popular products of the merchants in the cart that are not in it.
        routes.get("/api/v1/valvabex/recommendations") { req ->
            val cart = cartOf(req)
            val mids = cart.items.map { data.product(it.productId)!!.merchantId }.toSet()
            ok(obj("recommendations" to data.products.filter { p -> p.merchantId in mids && p.stock > 0 && cart.items.none { it.productId == p.id } }
                .map { p -> val m = data.merchant(p.merchantId)!!
                    obj("product_info" to productInfo(p), "branch_info" to obj("id" to m.branchId, "legacy_id" to m.id,
                        "business_unit_id" to m.businessUnitId, "english_name" to m.englishName)) }))
        }
    }
}
