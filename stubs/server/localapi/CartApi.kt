// Stand-in (local API server): the single-merchant cart (saved per customer, or per device before sign-in),
// its availability check, recommendations, estimation (fees, voucher, tips, totals), personal vouchers,
// gift details, checkout and order creation (order_add), payment methods and card payment.
package localapi

import com.google.gson.JsonObject

object CartApi : Resource {
    /** The cart of the caller; a guest's cart moves to the customer's when they sign in. */
    fun cartFor(state: ApiState, req: Req): Cart {
        val c = req.customer
        val device = state.carts["d${req.deviceId}"]
        if (c != null && device != null && device.items.isNotEmpty()) {
            val mine = state.cartOf("c${c.id}")
            if (mine.items.isEmpty()) {
                mine.merchantId = device.merchantId; mine.items.addAll(device.items); mine.voucher = device.voucher
                device.clear()
            }
        }
        return state.cartOf(req.owner).also { if (it.id == 0) it.id = state.newId() }
    }

    fun voucherView(state: ApiState, v: Voucher, applied: Boolean, problem: String?): MutableMap<String, Any?> = obj(
        "id" to v.code.hashCode().toLong().let { if (it < 0) -it else it },
        "code" to v.code,
        "title" to v.title,
        "description" to buildString {
            if (v.minOrder > 0) append("Minimum order ${Carts.fmt(v.minOrder)}. ")
            state.data.merchant(v.merchantId)?.let { append("Only at ${it.name}.") }
        }.trim(),
        "times_left_label" to "1 use left",
        "is_applied" to applied,
        "is_enabled" to (problem == null),
        "cart_amount_discount" to if (v.kind == "free_delivery") 0.0 else v.value,
        "cart_amount_discount_in_percent" to (v.kind == "percent"),
        "delivery_amount_discount" to if (v.kind == "free_delivery") 100.0 else 0.0,
        "delivery_amount_discount_in_percent" to (v.kind == "free_delivery"),
        "soon_expiration_date" to false,
        "active_to_label" to "Valid until ${v.expires}",
        "disabled_voucher_popup_message" to problem,
        "voucher_types" to listOf(if (v.kind == "free_delivery") "delivery" else "cart"),
    )

    override fun register(routes: Routes, state: ApiState) {
        val data = state.data

        fun productOf(item: JsonObject): Product? {
            val id = item.get("id")?.takeIf { !it.isJsonNull }?.asString
            val key = item.get("product_id")?.takeIf { !it.isJsonNull }?.asString
            return data.product(id?.toDoubleOrNull()?.toInt()) ?: data.products.firstOrNull { it.productKey == key }
        }

        fun line(req: Req, p: Product, qty: Int, note: String, i: CartItem? = null): MutableMap<String, Any?> = obj(
            "item" to Views.product(state, p, req.owner, numericPrice = true),
            "quantity" to qty, "notes" to note, "additional" to emptyList<Int>(), "additionals" to emptyList<Any>(),
            "is_free_bundle_item" to false, "replacement_status" to i?.replacementStatus, "replacement_product_id" to i?.replacementProductId,
        )

        /** CartResponseDto: available lines, lines with too little stock, lines that can't be had. */
        fun cartReply(req: Req, cart: Cart, recommendations: Boolean, message: String? = null, errorType: String? = null): MutableMap<String, Any?> {
            val m = data.merchant(cart.merchantId)
            val ok = mutableListOf<Any>(); val partial = mutableListOf<Any>(); val gone = mutableListOf<Any>()
            for (i in cart.items) {
                val p = data.product(i.productId) ?: continue
                when {
                    p.stock <= 0 || m?.open == false -> gone.add(line(req, p, i.quantity, i.note, i))
                    p.stock < i.quantity -> partial.add(line(req, p, p.stock, i.note, i))
                    else -> ok.add(line(req, p, i.quantity, i.note, i))
                }
            }
            val v = Carts.voucher(state, cart.voucher)
            val t = Carts.totals(state, cart, req.customer)
            return obj(
                "success" to (errorType == null), "cart_id" to cart.id, "cart" to ok, "bundles" to emptyList<Any>(),
                "auto_applicable_promocode_data" to v?.let {
                    obj("banner_text" to if (t.voucherError == null) "${it.code} applied" else null, "failure_text" to t.voucherError,
                        "is_rejected" to (t.voucherError != null))
                },
                "recommendations" to if (recommendations && m != null) data.productsOf(m.id)
                    .filter { p -> p.stock > 0 && cart.items.none { it.productId == p.id } }.map { Views.product(state, it, req.owner, numericPrice = true) } else emptyList(),
                "partially_available_items" to partial, "unavailable_items" to gone,
                "partially_available_bundles" to emptyList<Any>(), "unavailable_bundles" to emptyList<Any>(),
                "main_category_id" to m?.categoryId?.toString(),
                "merchant_details" to m?.let { obj("id" to it.id, "branch_id" to it.branchId, "business_unit_id" to it.businessUnitId,
                    "url_friendly_name" to it.englishName.lowercase().replace(' ', '-'), "allow_gifts" to !it.food) },
                "gift_details_info" to cart.gift?.let { g -> obj("receiver_name" to g["receiver_name"], "message" to g["message"], "is_gift_order" to true,
                    "is_first_gift_order" to (req.customer?.let { c -> state.orders.none { it.customerId == c.id } } ?: true)) },
                "message" to message, "error_type" to errorType,
            )
        }

        /** Replaces the cart with the client's lines (CartBody); unknown products are dropped. */
        fun save(req: Req): Any? {
            val cart = cartFor(state, req)
            req.customer?.let { c -> GroupOrderApi.activeGroupOf(state, c.id) }?.takeIf { it.finalized && it.hostId != req.customer?.id }?.let {
                return cartReply(req, cart, false, "The host has finalized the group order", "GROUP_FINALIZED")
            }
            val lines = req.array("cart")
            cart.items.clear(); cart.merchantId = null
            var problem: String? = null
            for (e in lines) {
                val o = e.asJsonObject
                val p = productOf(o.getAsJsonObject("item") ?: JsonObject()) ?: continue
                val qty = o.get("quantity")?.asInt ?: 1
                if (qty <= 0) continue
                if (cart.merchantId != null && cart.merchantId != p.merchantId) { problem = "Items from one merchant only"; continue }
                cart.merchantId = p.merchantId
                cart.items.add(CartItem(p.id, qty, o.get("notes")?.takeIf { !it.isJsonNull }?.asString ?: "").also {
                    it.replacementStatus = o.get("replacement_status")?.takeIf { e -> !e.isJsonNull }?.asInt ?: 0
                    it.replacementProductId = o.get("replacement_product_id")?.takeIf { e -> !e.isJsonNull }?.asString?.takeIf { id -> id.isNotEmpty() }
                })
            }
            req.str("delivery_type")?.let { cart.pickup = it.contains("pick", true) || it == "2" }
            if (cart.items.isEmpty()) cart.voucher = null
            return cartReply(req, cart, false, problem, problem?.let { "MULTIPLE_MERCHANTS" })
        }
        routes.post("/api/v4/cart") { req -> save(req) }
        routes.post("/api/v5/cart") { req -> save(req) }
        routes.get("/api/v4/cart") { req -> cartReply(req, cartFor(state, req), req.bool("recommendations") == true) }
        routes.get("/api/v4/cart_recommendations") { req ->
            val cart = cartFor(state, req)
            val list = data.productsOf(cart.merchantId ?: 0).filter { p -> p.stock > 0 && cart.items.none { it.productId == p.id } }
                .sortedBy { !it.popular }
            obj("recommendations" to list.map { Views.product(state, it, req.owner, numericPrice = true) }, "show_scroll_button" to (list.size > 3))
        }

        // Estimation of the saved cart: time, distance, fees, voucher, tips and totals.
        routes.post("/api/v4/cart_estimation") { req ->
            val cart = cartFor(state, req)
            val m = data.merchant(req.int("merchant_id") ?: cart.merchantId)
            req.str("delivery_type")?.let { cart.pickup = it.contains("pick", true) || it == "2" }
            val here = req.latitude?.let { lat -> req.longitude?.let { lng -> Address(0).also { it.lat = lat; it.lng = lng } } }
            val c = req.customer
            val group = req.int("group_id")?.let { GroupOrderApi.groups(state).byId[it] }?.takeIf { !it.closed }
            val items = if (group == null) cart.items else GroupOrderApi.memberLines(state, group).flatMap { it.second }
            val lines = items.mapNotNull { i -> data.product(i.productId)?.let { it to i.quantity } }
            val t = Carts.totals(state, m, lines, cart.voucher, 0.0, c, here, cart.pickup)
            val km = if (m != null && here != null) Geo.km(here.lat, here.lng, m.lat, m.lng) else null
            val eta = (m?.etaMin ?: 0) + ((km ?: 0.0) * 2).toInt()
            val useWallet = req.bool("use_wallet") == true && c != null
            val walletPart = if (useWallet) minOf(state.wallet(c!!).balance, t.total) else 0.0
            val v = Carts.voucher(state, cart.voucher)
            obj(
                "success" to (m != null && lines.isNotEmpty()),
                "delivery_time" to eta, "url" to "", "estimation_time_raw" to eta,
                "estimated_delivery_time_range" to "${eta}-${eta + 15}", "estimated_delivery_time_unit" to "min",
                "estimation_time" to "${eta}-${eta + 15} min",
                "distance" to String.format(java.util.Locale.US, "%.1f", km ?: 0.0),
                "delivery_price" to Math.round(t.deliveryFee).toInt(),
                "min_days" to (eta / (24 * 60)).toString(),
                "promo_code" to v?.code,
                "promo_data" to v?.let {
                    obj("title" to it.title, "subtitle" to t.voucherError, "full_text" to (t.voucherError ?: "${it.code}: ${it.title}"),
                        "discount_on_cart_subtotal" to if (it.kind == "free_delivery") 0.0 else t.discount,
                        "discount_on_delivery_fee" to if (it.kind == "free_delivery") t.discount else 0.0,
                        "in_percent_delivery_fee" to false, "in_percent_cart_subtotal" to false,
                        "type" to it.kind, "maximum_promotion_cap" to it.maxDiscount.takeIf { cap -> cap > 0 }, "is_personal_voucher" to it.personal)
                },
                "title" to m?.name, "description" to m?.let { "${it.etaMin}-${it.etaMax} min" },
                "full_sentence" to m?.let { "Delivery from ${it.name} in ${eta}-${eta + 15} min" },
                "grand_total" to t.total, "subtotal" to t.subtotal,
                "discount" to t.discount, "small_order_fee" to t.smallOrderFee, "wallet_amount" to money(walletPart),
                "cashback_amount" to if (m != null && m.cashback > 0) money(t.subtotal * m.cashback / 100.0) else 0.0,
                "checkout_screen_message" to t.voucherError,
                "cart_screen_message" to when {
                    m == null || lines.isEmpty() -> "Your cart is empty"
                    !m.open -> "${m.name} is closed now"
                    t.smallOrderFee > 0 -> "Add ${Carts.fmt(t.smallOrderFee)} more to reach the minimum order of ${Carts.fmt(m.minOrder)}"
                    v?.kind == "free_delivery" && t.voucherError == null -> null
                    m.freeDeliveryOver > 0 && t.subtotal < m.freeDeliveryOver -> "Add ${Carts.fmt(m.freeDeliveryOver - t.subtotal)} more for free delivery"
                    else -> null
                },
                "order_tips" to obj("default_tip" to 0, "max_tip_amount" to 50, "tips" to listOf(5, 10, 15).map { obj("amount" to it) }),
                "is_available_for_delivery_now" to (m?.open == true && (cart.pickup || here == null || state.zoneAt(here.lat, here.lng) != null)),
                "vouchers_available" to state.vouchers().count { Carts.voucherProblem(state, it.code, m, t.subtotal, c) == null },
                "order_charity" to null,
                "group_order_members_details" to (group?.let { GroupOrderApi.membersDetails(state, it, c?.id ?: 0) } ?: emptyList<Any>()),
            )
        }

        // ---- vouchers ----
        routes.get("/api/v5/personal_vouchers") { req ->
            val c = req.requireCustomer()
            val cart = cartFor(state, req)
            val m = data.merchant(cart.merchantId)
            val t = Carts.totals(state, cart, c)
            val list = state.vouchers().filter { (it.personal || it.merchantId != 0) && (it.ownerId == 0 || it.ownerId == c.id) }.map { v ->
                voucherView(state, v, cart.voucher.equals(v.code, true), if (m == null) null else Carts.voucherProblem(state, v.code, m, t.subtotal, c))
            }
            obj("status" to "SUCCESS", "message" to null, "data" to obj("vouchers" to list))
        }
        routes.post("/api/v6/cart/apply_promo") { req ->
            val cart = cartFor(state, req)
            val code = req.str("promo_code")?.trim().orEmpty()
            val m = data.merchant(cart.merchantId)
            val t = Carts.totals(state, cart, req.customer)
            val problem = when {
                code.isEmpty() -> "Enter a voucher code"
                m == null -> "Your cart is empty"
                else -> Carts.voucherProblem(state, code, m, t.subtotal, req.customer)
            }
            if (problem != null) obj("status" to "ERROR", "error" to obj("code" to "VOUCHER_NOT_APPLICABLE", "message" to problem),
                "data" to obj("title" to "Voucher not applied", "description" to problem, "application_status" to 2,
                    "primary_action_button" to "OK", "secondary_action_button" to null, "category_id" to m?.categoryId,
                    "voucher" to Carts.voucher(state, code)?.let { voucherView(state, it, false, problem) }))
            else {
                val v = Carts.voucher(state, code)!!
                cart.voucher = v.code
                obj("status" to "SUCCESS", "error" to null, "data" to obj("title" to "Voucher applied", "description" to v.title,
                    "application_status" to 1, "primary_action_button" to "OK", "secondary_action_button" to null,
                    "category_id" to m?.categoryId, "voucher" to voucherView(state, v, true, null)))
            }
        }
        routes.post("/api/v6/cart/unapply_promo") { req ->
            val cart = cartFor(state, req)
            val v = Carts.voucher(state, cart.voucher)
            cart.voucher = null
            if (v == null) obj("status" to "ERROR", "error" to obj("code" to "NO_VOUCHER", "message" to "No voucher is applied"), "data" to null)
            else obj("status" to "SUCCESS", "error" to null, "data" to obj("voucher" to voucherView(state, v, false, null)))
        }

        // ---- gift details of a cart ----
        routes.post("/api/v5/gift") { req ->
            val cart = cartFor(state, req)
            val name = req.str("receiver_name", "name")?.trim().orEmpty()
            if (name.isEmpty()) return@post Reply(422, fail("Enter the receiver's name", "VALIDATION_ERROR"))
            // The whole form is kept (receiver, phone, message, sender, secret flag, address) as the app sends it back on GET.
            cart.gift = req.json.entrySet().associate { it.key to it.value as Any? } + mapOf("receiver_name" to name, "cart_id" to cart.id,
                "message" to (req.str("message") ?: ""), "receiver_phone_number" to (req.str("receiver_phone_number", "receiver_phone", "phone") ?: ""))
            ok(cart.gift)
        }
        routes.get("/api/v5/gift/{cartId}") { req ->
            val cart = cartFor(state, req)
            if (cart.id.toString() != req.param("cartId") || cart.gift == null) Reply(404, fail("No gift details", "NOT_FOUND")) else ok(cart.gift)
        }
        routes.delete("/api/v5/gift/{cartId}") { req ->
            val cart = cartFor(state, req)
            cart.gift = null
            ok(true)
        }

        // ---- checkout: validates the saved cart (the order itself is made by order_add) ----
        routes.post("/api/v5/cart/checkout") { req ->
            val c = req.requireCustomer()
            if (req.array("cart").size() > 0) save(req)
            val cart = cartFor(state, req)
            val m = data.merchant(cart.merchantId)
            val t = Carts.totals(state, cart, c)
            val problem = when {
                m == null || cart.items.isEmpty() -> "Your cart is empty" to "EMPTY_CART"
                !m.open -> "${m.name} is closed now" to "MERCHANT_CLOSED"
                t.voucherError != null -> t.voucherError to "VOUCHER_NOT_APPLICABLE"
                cart.items.any { i -> (data.product(i.productId)?.stock ?: 0) < i.quantity } -> "Some items are no longer available" to "UNAVAILABLE_ITEMS"
                else -> null
            }
            cartReply(req, cart, false, problem?.first, problem?.second)
        }

        // Order creation from the saved cart and the checkout choices.
        routes.post("/api/v3/order_add") { req ->
            val c = req.requireCustomer()
            val cart = cartFor(state, req)
            if (req.int("merchant_id")?.let { it != cart.merchantId } == true && cart.items.isNotEmpty())
                return@post obj("success" to false, "message" to "The cart changed, please review it", "order" to null)
            answering({ obj("success" to false, "message" to it.reason, "error_type" to it.errorCode, "order" to null) }) {
                req.int("address_id")?.let { cart.addressId = it }
                if (cart.addressId == null) {
                    val lat = req.double("lat"); val lng = req.double("lng")
                    if (lat != null && lng != null && lat != 0.0) {
                        val a = Address(state.newId()).also { it.lat = lat; it.lng = lng; it.address = req.str("address") ?: ""; it.createdAt = state.now() }
                        state.addressesOf(c).add(a); cart.addressId = a.id
                    }
                }
                cart.tip = (req.double("driver_tip") ?: 0.0) + (req.double("order_tips_amount") ?: 0.0)
                cart.note = req.str("comment") ?: cart.note
                req.str("type")?.let { cart.pickup = it.contains("pick", true) }
                val group = req.int("group_id")?.let { GroupOrderApi.groups(state).byId[it] }?.takeIf { !it.closed }
                if (group != null) {
                    if (group.hostId != c.id) refuse("Only the host places the group order", "NOT_HOST")
                    for ((member, lines) in GroupOrderApi.memberLines(state, group)) {
                        if (member.customerId == c.id) continue
                        for (l in lines) {
                            val mine = cart.items.firstOrNull { it.productId == l.productId }
                            if (mine != null) mine.quantity += l.quantity else cart.items.add(CartItem(l.productId, l.quantity, l.note).also { it.addedBy = member.customerId })
                        }
                    }
                    if (cart.items.isNotEmpty()) cart.merchantId = group.merchantId
                }
                val method = req.str("payment_method")?.lowercase() ?: "cash"
                val useWallet = req.bool("use_wallet") == true
                // A card order names one of the customer's saved cards (card_id); it is paid through the card payment after.
                val card = if (method == "credit_card") state.cards[c.id].orEmpty().firstOrNull { it.id == req.int("card_id") }
                    ?: refuse("Choose one of your saved cards", "CARD_NOT_FOUND") else null
                val order = Orders.place(state, c, cart, if (useWallet && method in setOf("wallet", "cash", "cod")) "wallet" else method)
                order.cardId = card?.id
                // A Google Pay order is paid by the token of the device's payment sheet.
                if (method == "google_pay" && !req.str("google_pay_payment_token").isNullOrBlank()) order.paid = true
                if (group != null) {
                    order.groupId = group.id; group.closed = true
                    GroupOrderApi.memberLines(state, group).forEach { (m, _) -> if (m.customerId != c.id) state.cartOf("c${m.customerId}").clear() }
                }
                // A debit card order is paid on the gateway's payment page.
                obj("success" to true, "message" to "Order placed", "order" to OrdersApi.orderShort(state, req, order).also {
                    if (method == "debit_card") it["payment_url"] = "http://${req.header("host")}/gateway/pay/${order.id}" })
            }
        }

        // Payment methods for a merchant, with the wallet balance (PaymentListDto).
        routes.post("/api/v3/list_payment") { req ->
            val c = req.requireCustomer()
            val m = data.merchant(req.int("merchant_id"))
            val balance = state.wallet(c).balance
            val cashAllowed = m != null && data.category(m.categoryId)?.kind != "marketplace"
            obj("cash" to cashAllowed, "credit_card" to true, "debit_card" to true,
                "google_pay" to obj("is_enabled" to true, "allowed_auth_methods" to listOf("PAN_ONLY", "CRYPTOGRAM_3DS"),
                    "allowed_card_networks" to listOf("VISA", "MASTERCARD")),
                "albevo" to (balance > 0), "balance" to balance, "allow_cash_split_payment" to (balance > 0 && cashAllowed),
                "permission_statuses" to null,
                "payment_methods" to obj("Cash" to if (cashAllowed) null else obj("restriction_reason_type" to 1),
                    "CreditCard" to null, "DebitCard" to null,
                    "AlbevoWallet" to if (balance > 0) null else obj("restriction_reason_type" to 2), "GooglePay" to null))
        }
    }
}
