// Stand-in (local API server): the customer's orders: open orders and live status (the status moves on
// with the server's clock), history lists, details, cancel, delete from history, refund, rating,
// "help us find you", pickup arrival and post-delivery tips.
package localapi

object OrdersApi : Resource {
    val STATUS_TEXT = listOf("", "Order placed", "Accepted by the merchant", "Being prepared", "On the way", "Delivered", "Cancelled")
    val STATUS_SUBTITLE = listOf("", "Waiting for the merchant to accept it", "The merchant will start on it shortly",
        "The merchant is preparing your order", "A courier is bringing your order", "Enjoy your order", "This order will not be delivered")
    /** The app's order status ids (com.calleria.domain.entity.OrderStatus) of the server's steps 1..6 (6: cancelled by the customer). */
    val APP_STATUS_ID = listOf(0, 1, 2, 3, 6, 7, 11)

    fun lineView(state: ApiState, o: Order, l: OrderLine): MutableMap<String, Any?> {
        val m = state.data.merchant(o.merchantId)
        return obj(
            "id" to l.productId, "product_id" to state.data.product(l.productId)?.productKey, "image_uri" to state.image("product", l.productId),
            "image_url" to state.image("product", l.productId), "name" to l.name, "english_name" to l.name, "description" to l.note,
            "base_price" to l.price, "price" to l.price, "total_price" to money(l.price * l.quantity), "units_count" to l.quantity,
            "quantity" to l.quantity, "merchant_id" to o.merchantId, "merchant_name" to m?.name, "merchant_english_name" to m?.englishName,
            "main_category_id" to m?.categoryId?.toString(), "additional_options" to emptyList<Any>(),
            "marketplace_main_categories" to emptyList<String>(), "marketplace_sub_categories" to emptyList<String>(),
            "is_free_bundle_item" to false,
        )
    }

    fun statusView(state: ApiState, o: Order): MutableMap<String, Any?> {
        val now = state.now()
        val code = o.statusCode(now)
        val left = o.minutesLeft(now)
        // the texts a user reads, none twice on one card: the status, and beside it on an ongoing order's card its subtitle
        return obj("order_status_id" to APP_STATUS_ID[code], "status" to STATUS_TEXT[code], "order_tracking_status" to STATUS_SUBTITLE[code],
            "additional_text" to null, "eta" to if (code < 5) "$left min" else null,
            "eta_date" to if (code < 5) state.iso(now.plusSeconds(left * 60L)) else null)
    }

    /** Why the order can't be refunded, or null when it can: paid other than in cash, delivered or cancelled, not refunded yet. */
    fun refundRefusal(state: ApiState, o: Order): String? = when {
        !o.paid || o.paymentType == "cash" -> "Cash orders are not refunded"
        o.refunded > 0 -> "The order was already refunded"
        !o.cancelled && o.statusCode(state.now()) < 5 -> "Only delivered or cancelled orders can be refunded"
        else -> null
    }

    /** The order in the shapes of the app's order DTOs (history item, order_data, details). */
    fun orderView(state: ApiState, req: Req, o: Order): MutableMap<String, Any?> {
        val m = state.data.merchant(o.merchantId)!!
        val now = state.now()
        val code = o.statusCode(now)
        val drop = obj("address" to o.addressText, "lat" to o.lat, "lng" to o.lng)
        // In this stub, driver_info describes an invented courier rather than a tracked one,
        // unlike a live delivery service. It is sent only while the step is 4. It has a fixed
        // phone number, a name built from the last two digits of the order id, and a position
        // halfway between the merchant and the drop-off point. For example, a merchant at lat
        // 25.30 and a drop-off at lat 25.20 put the courier at lat 25.25.
        return obj(
            "id" to o.id, "order_id" to o.id, "order_hash" to "H${o.id}", "merchant_id" to m.id, "merchant_name" to m.name,
            "merchant_english_name" to m.englishName, "merchant_image_url" to state.image("merchant", m.id), "branch_name" to m.name,
            "vertical" to m.categoryId, "main_category_id" to m.categoryId.toString(), "branch_id" to m.branchId,
            "business_unit_id" to m.businessUnitId, "title" to m.name,
            "cashback_amount" to if (m.cashback > 0 && o.paymentType != "cash") Carts.fmt(o.subtotal * m.cashback / 100.0) else null,
            "total_price" to Carts.fmt(o.total), "base_price" to if (o.discount > 0) Carts.fmt(o.total + o.discount) else null, "total" to Carts.fmt(o.total),
            "subtotal" to o.subtotal, "delivery_price" to Carts.fmt(o.deliveryFee), "small_order_fee" to o.smallOrderFee,
            "promo_code" to o.voucher, "promo_discount" to Carts.fmt(o.discount), "tip" to o.tip,
            "payment_method" to o.paymentType, "is_paid" to o.paid,
            "status" to statusView(state, o), "order_status_id" to APP_STATUS_ID[code], "order_status_name" to STATUS_TEXT[code],
            "order_tracking_status" to statusView(state, o),
            "status_text" to STATUS_TEXT[code], "eta_text" to if (code < 5) "${o.minutesLeft(now)} min" else null,
            "pickup_address" to obj("address" to m.address, "lat" to m.lat, "lng" to m.lng),
            "drop_off_address" to drop, "address" to o.addressText, "lat" to o.lat, "lng" to o.lng,
            "order_lines" to o.lines.map { lineView(state, o, it) }, "order_lines_bundles" to emptyList<Any>(),
            "is_snoosend" to false, "is_food" to m.food, "is_self_pickup" to o.pickup, "delivery_type" to if (o.driveThru) 3 else if (o.pickup) 2 else 1,
            "taldetec_notified" to state.arrivedOrders.contains(o.id),
            "created_at" to state.stamp(o.createdAt), "ordered_at" to state.stamp(o.createdAt), "updated_at" to state.stamp(now),
            "is_scheduled" to if (o.scheduledSlot != null) 1 else 0, "has_driver" to if (code == 4) 1 else 0,
            "merchant_data" to Views.merchant(state, m, req.owner),
            "allow_cancel" to (code < 3), "is_cancelled" to o.cancelled, "cancel_reason" to o.cancelReason,
            "min_eta" to "${m.etaMin}", "max_eta" to "${m.etaMax}",
            "rating" to o.rating, "rating_comment" to o.ratingComment, "refunded" to o.refunded,
            "merchant_info" to obj("id" to m.id, "name" to m.name, "vertical" to m.categoryId, "business_unit_id" to m.businessUnitId,
                "logo_uri" to state.image("merchant", m.id), "current_status" to if (m.open) "open" else "closed", "status" to if (m.open) 1 else 0,
                "product_view_type" to "list", "phone" to m.phone, "is_own_delivery" to m.ownDelivery, "is_food_merchant" to m.food,
                "distance" to null, "english_name" to m.englishName, "latitude" to m.lat, "longitude" to m.lng, "courier_type" to "platform"),
            "address_info" to obj("label" to state.customers[o.customerId]?.let { c -> state.address(c, o.addressId)?.name }, "address" to o.addressText,
                "apartment_info" to null, "address_icon_type" to 1, "latitude" to o.lat, "longitude" to o.lng),
            "driver_info" to if (code == 4) obj("name" to "Courier ${o.id % 100}", "latitude" to (m.lat + o.lat) / 2, "longitude" to (m.lng + o.lng) / 2,
                "phone" to "+97440009999") else null,
            "payment_details" to obj("properties" to listOfNotNull(
                obj("name" to "Subtotal", "value" to Carts.fmt(o.subtotal), "type" to 1),
                obj("name" to "Delivery fee", "value" to Carts.fmt(o.deliveryFee), "type" to 1),
                if (o.smallOrderFee > 0) obj("name" to "Small order fee", "value" to Carts.fmt(o.smallOrderFee), "type" to 1) else null,
                if (o.discount > 0) obj("name" to "Discount", "value" to "-" + Carts.fmt(o.discount), "type" to 2) else null,
                if (o.tip > 0) obj("name" to "Tip", "value" to Carts.fmt(o.tip), "type" to "DriverTips") else null,
                obj("name" to "Total", "value" to Carts.fmt(o.total), "type" to 3)),
                // the order's total as the app shows it beside the payment method (a cash order's too)
                "paid_total_price" to Carts.fmt(o.total), "is_refundable_to_card" to (refundRefusal(state, o) == null),
                // payment_method: the details DTOs read a numeric code and no code is known to be which kind: none is sent
                "driver_tips_refund_state" to 0, "payment_method" to null, "payment_method_additional_info" to null,
                "refund_info" to if (o.refunded > 0) obj("refund_amounts" to listOf(obj("name" to "Refund", "value" to Carts.fmt(o.refunded), "type" to 1)),
                    "refund_to_card" to null, "refund_to_card_rule" to null, "refund_confirmation_message_title" to null,
                    "refund_confirmation_message_info" to null)
                else if (refundRefusal(state, o) == null) obj("refund_amounts" to emptyList<Any>(), "refund_to_card" to "Refund ${Carts.fmt(o.total)}",
                    "refund_to_card_rule" to "Refunds go to your wallet", "refund_confirmation_message_title" to "Refund order #${o.id}?",
                    "refund_confirmation_message_info" to "${Carts.fmt(o.total)} will be returned to your wallet") else null),
            "order_details" to obj("order_id" to o.id, "order_status_id" to APP_STATUS_ID[code], "last_stock_out_time_stamp" to Orders.choiceDeadline(o),
                "show_stock_out_label" to (o.stockOutAt != null && Orders.stockOutLines(state, o).isNotEmpty()), "properties" to listOfNotNull(obj("name" to "Order number", "value" to "${o.id}", "type" to "Copyable"),
                    obj("name" to "Placed at", "value" to state.stamp(o.createdAt), "type" to null),
                    o.scheduledSlot?.let { obj("name" to "Scheduled for", "value" to it, "type" to null) })),
            "status_texts_info" to obj("title_en" to STATUS_TEXT[code], "subtitle_en" to STATUS_SUBTITLE[code],
                "timer_en" to if (code < 5) "${o.minutesLeft(now)} min" else null, "title_locale" to STATUS_TEXT[code],
                "subtitle_locale" to STATUS_SUBTITLE[code], "timer_locale" to if (code < 5) "${o.minutesLeft(now)} min" else null),
            "positive_moments" to emptyList<Any>(), "is_next_day_delivery" to false,
            "charity_amount" to 0.0, "car_details" to null, "group_order_members_details" to emptyList<Any>(),
        )
    }

    /** The api/v3 order (order_list, order_detail): its flags as 0/1 and the time left as the preparation timer. */
    fun v3View(state: ApiState, req: Req, o: Order) = orderView(state, req, o).apply {
        put("is_self_pickup", if (o.pickup) 1 else 0); put("allow_cancel", if (o.statusCode(state.now()) < 3) 1 else 0)
        put("pre_timer", "${o.minutesLeft(state.now())} min")
        // The order's items as the detail lists them (ProductDto), each with its catalogue key.
        put("product_data", o.lines.map { l -> obj("id" to l.productId, "product_id" to l.productId, "name" to l.name, "english_name" to l.name,
            "description" to l.note, "price" to l.price.toString(), "base_price" to l.price.toString(), "quantity" to l.quantity,
            "images" to listOf(state.image("product", l.productId)), "additional" to emptyList<Any>(),
            "product_mongo_id" to state.data.product(l.productId)?.productKey) })
    }

    /** order of order_add: the order the checkout reads (its id, payment page). */
    fun orderShort(state: ApiState, req: Req, o: Order) = orderView(state, req, o)

    override fun register(routes: Routes, state: ApiState) {
        fun mine(req: Req): List<Order> {
            val c = req.requireCustomer()
            Orders.settle(state, c)
            return state.orders.filter { it.customerId == c.id && it.id !in state.hiddenOrders }
                .sortedByDescending { it.createdAt }
        }
        fun order(req: Req, id: Int?): Order? {
            val c = req.requireCustomer()
            return state.order(id)?.takeIf { it.customerId == c.id }
        }

        // ---- open orders and live status ----
        routes.get("/api/v5/orders/open") { req ->
            val now = state.now()
            val open = mine(req).filter { it.isOpen(now) && !it.cancelled }
            obj("status" to "SUCCESS", "message" to null, "error" to null, "data" to obj("on_going_orders" to open.map { orderView(state, req, it) }))
        }
        routes.get("/api/v5/orders/{id}/live") { req ->
            val o = order(req, req.param("id").toIntOrNull()) ?: return@get Reply(404, obj("message" to "Order not found", "data" to null))
            val m = state.data.merchant(o.merchantId)!!
            val code = o.statusCode(state.now())
            obj("message" to null, "data" to obj("order_status_id" to APP_STATUS_ID[code], "eta_text" to if (code < 5) "${o.minutesLeft(state.now())} min" else null,
                "order_status_name" to STATUS_TEXT[code], "is_self_pickup" to o.pickup, "merchant_name" to m.name, "brand_name" to m.name,
                "merchant_image_url" to state.image("merchant", m.id), "is_food" to m.food))
        }

        // ---- history ----
        routes.post("/api/v3/order_list") { req ->
            val all = mine(req)
            val page = req.page
            obj("success" to true, "type" to (req.str("type") ?: "all"), "message" to null,
                "order_data" to pageOf(all, page, 10).map { v3View(state, req, it) },
                "current_page" to page, "last_page" to maxOf(1, (all.size + 9) / 10), "snoosend_info" to null)
        }
        // v5/v6 orders and the support list (ISO created_at): orders in progress under order_tracking, the others a
        // page of history grouped by day
        val history: (Req) -> Any? = { req ->
            val all = mine(req)
            val now = state.now()
            fun view(o: Order) = orderView(state, req, o).apply { put("created_at", state.iso(o.createdAt)) }
            val past = all.filter { !it.isOpen(now) || it.cancelled }
            ok(obj("order_tracking" to all.filter { it.isOpen(now) && !it.cancelled }.map { view(it) },
                "orders" to pageOf(all, req.page, 10).map { view(it) },
                "history" to obj("history_items" to pageOf(past, req.page, 10).groupBy { state.iso(it.createdAt).take(10) }
                    .map { (day, orders) -> obj("date" to day, "orders" to orders.map { view(it) }) },
                    "current_page" to req.page, "last_page" to maxOf(1, (past.size + 9) / 10)),
                "current_page" to req.page, "last_page" to maxOf(1, (all.size + 9) / 10)))
        }
        routes.get("/api/v5/orders", history)
        routes.get("/api/v6/orders", history)
        routes.get("/api/v1/customer_support/get_orders", history)

        // ---- details ----
        routes.post("/api/v3/order_detail") { req ->
            val o = order(req, req.int("order_id", "id")) ?: return@post obj("success" to false, "message" to "Order not found", "order_data" to null)
            obj("success" to true, "message" to null, "order_data" to v3View(state, req, o))
        }
        val details: (Req) -> Any? = { req ->
            val o = order(req, req.param("id").toIntOrNull())
            // the details DTO (OrderResponse) reads is_scheduled as a boolean where the order lists read 0/1
            if (o == null) Reply(404, fail("Order not found", "ORDER_NOT_FOUND"))
            else ok(orderView(state, req, o).apply { put("is_scheduled", o.scheduledSlot != null) })
        }
        routes.get("/api/v5/orders/{id}", details)
        routes.get("/api/v6/orders/{id}", details)

        // ---- cancel, delete, refund ----
        routes.post("/api/v3/order_cancel") { req ->
            val c = req.requireCustomer()
            // a refusal the way the app reads it (OrderDetailRepositoryImpl): 403 with an ErrorBody
            answering({ Reply(403, obj("error" to 1, "message" to it.reason, "result" to obj("success" to false, "error" to it.reason))) }) {
                val o = Orders.cancel(state, c, req.int("order_id", "id"), req.str("reason", "cancel_reason"))
                obj("success" to true, "message" to if (o.refunded > 0) "Order cancelled, ${Carts.fmt(o.refunded)} returned to your wallet" else "Order cancelled")
            }
        }
        routes.post("/api/v3/order_delete") { req ->
            val o = order(req, req.int("order_id", "id")) ?: return@post obj("success" to false, "message" to "Order not found")
            if (o.isOpen(state.now()) && !o.cancelled) return@post obj("success" to false, "message" to "An order in progress can't be removed")
            state.hiddenOrders.add(o.id)
            obj("success" to true, "message" to "Order removed from history")
        }
        routes.post("/api/v5/orders/{id}/refund") { req ->
            val c = req.requireCustomer()
            // the refund answer (RefundStatus2 / the shared module's RefundResultDto): success, a status (0 requested, 1
            // refunded), the request date and the texts the refund result sheet shows
            val o = order(req, req.param("id").toIntOrNull()) ?: return@post obj("success" to false, "message" to "Order not found", "status" to null)
            refundRefusal(state, o)?.let { return@post obj("success" to false, "message" to it, "status" to null) }
            state.walletMove(c, o.total, "Refund for order #${o.id}", "refund"); o.refunded = o.total
            obj("success" to true, "message" to null, "status" to 1, "requested_date" to state.stamp(state.now()),
                "refund_title" to Carts.fmt(o.total), "refund_subtitle" to "Returned to your wallet for order #${o.id}")
        }
        routes.post("/api/v5/orders/{id}/refund_tips") { req ->
            val c = req.requireCustomer()
            val o = order(req, req.param("id").toIntOrNull()) ?: return@post fail("Order not found", "ORDER_NOT_FOUND")
            if (o.tip <= 0 || !o.cancelled) return@post fail("There is no tip to refund", "NOT_REFUNDABLE")
            state.walletMove(c, o.tip, "Tip refund for order #${o.id}", "refund")
            val tip = o.tip; o.tip = 0.0
            ok(obj("order_id" to o.id, "amount" to tip))
        }

        // ---- rating and tips after delivery ----
        val rate: (Req) -> Any? = { req ->
            val o = order(req, req.int("order_id", "orderId", "id"))
            val stars = req.int("rating", "rate", "stars")
            when {
                o == null -> fail("Order not found", "ORDER_NOT_FOUND")
                o.statusCode(state.now()) != 5 -> fail("Only delivered orders can be rated", "NOT_DELIVERED")
                stars == null || stars !in 1..5 -> fail("Choose from 1 to 5 stars", "VALIDATION_ERROR")
                o.rating != null -> fail("You already rated this order", "ALREADY_RATED")
                else -> { o.rating = stars; o.ratingComment = req.str("comment", "feedback"); o.ratedAt = state.now(); ok(obj("order_id" to o.id, "rating" to stars)) }
            }
        }
        routes.post("/api/v5/orders/rate", rate)
        routes.post("/api/v5/feedback/order", rate)
        routes.get("/api/v1/tips/get_post_delivery_tips_details") { req ->
            val o = order(req, req.int("orderId", "order_id")) ?: return@get fail("Order not found", "ORDER_NOT_FOUND")
            // TipsDataDto: the tip options and the ways to pay a tip after delivery (the wallet and its balance).
            val balance = state.wallet(req.requireCustomer()).balance
            ok(obj("order_id" to o.id, "can_tip" to (o.statusCode(state.now()) == 5), "tip_paid" to o.tip,
                "tips" to obj("tips" to listOf(5, 10, 15).map { obj("amount" to it) }, "default_tip" to 5, "max_tip_amount" to 50),
                "payments_list" to obj("cash" to false, "credit_card" to false, "debit_card" to false, "ooredoo" to false,
                    "google_pay" to null, "albevo" to (balance > 0), "balance" to balance, "allow_cash_split_payment" to false,
                    "permission_statuses" to null, "payment_methods" to null)))
        }
        routes.post("/api/v1/tips/pay_post_delivery_tip") { req ->
            val c = req.requireCustomer()
            val o = order(req, req.int("order_id", "orderId")) ?: return@post fail("Order not found", "ORDER_NOT_FOUND")
            val amount = req.double("amount", "tip_amount") ?: 0.0
            val method = req.str("payment_method") ?: "wallet"
            when {
                o.statusCode(state.now()) != 5 -> fail("Tips are paid after delivery", "NOT_DELIVERED")
                amount <= 0 || amount > 50 -> fail("Choose a tip from 1 to 50", "VALIDATION_ERROR")
                method != "wallet" -> fail("Tips are paid from the wallet", "PAYMENT_METHOD_NOT_ALLOWED")
                else -> answering({ fail(it.reason, it.errorCode) }) {
                    val move = state.walletMove(c, -amount, "Tip for order #${o.id}", "payment"); o.tip += amount
                    // PaySelsaNiaDto.Data: paid at once from the wallet (no payment page, no 3-D Secure).
                    ok(obj("order_id" to o.id, "tip" to o.tip, "success" to true, "message" to "Thank you for the tip",
                        "transaction_id" to move.id.toString(), "url" to null, "three_ds_verification" to null))
                }
            }
        }

        // ---- "help us find you" and pickup arrival ----
        routes.post("/api/v3/order_near") { req ->
            val o = order(req, req.int("order_id", "id")) ?: return@post obj("success" to false, "message" to "Order not found")
            val lat = req.double("lat", "latitude"); val lng = req.double("lng", "longitude")
            // LocationInformationBody: the app sends how to recognise the customer's car (car_detail), no position
            val car = req.str("car_detail")?.trim()
            if ((lat == null || lng == null) && car.isNullOrEmpty()) return@post obj("success" to false, "message" to "Share your location")
            if (lat != null && lng != null) { o.lat = lat; o.lng = lng }
            if (!car.isNullOrEmpty()) o.carDetail = car
            req.str("description", "note")?.let { o.note = it }
            obj("success" to true, "message" to "The courier will use your shared location")
        }
        routes.post("/api/v6/orders/{orderId}/taldetec_notification") { req ->
            // OrderTaldeTecNotifyDto: only status "SUCCESS" counts, any other status carries the reason in message
            val o = order(req, req.param("orderId").toIntOrNull()) ?: return@post obj("status" to "FAILED", "success" to false, "message" to "Order not found")
            if (!o.pickup) return@post obj("status" to "FAILED", "success" to false, "message" to "This order is delivered, not picked up")
            state.arrivedOrders.add(o.id)
            obj("status" to "SUCCESS", "success" to true, "message" to "The merchant knows you are here")
        }
        // OrderStatusDialogDto: a callout for each open order (the app sends the order id as "page").
        routes.post("/api/v3/order_status_bot") { req ->
            val now = state.now()
            val open = mine(req).filter { it.isOpen(now) && !it.cancelled }
            val asked = open.filter { it.id == req.int("page") }.ifEmpty { open }
            obj("order_status_dialog" to obj("orders" to asked.map {
                val code = it.statusCode(now)
                val text = "Order #${it.id}: ${STATUS_TEXT[code]}, ${it.minutesLeft(now)} min"
                obj("order_id" to it.id, "callout_en" to text, "callout_locale" to text, "icon_type" to if (code == 4) "thumbs_up" else "time")
            }))
        }

        // Flash sale after an order (GarrinoOrderFlashSaleDetailsDTO): the order's merchant's products on sale and in
        // stock, joining the order with free delivery until it is delivered (from now, in Doha's wall-clock time written
        // as epoch seconds, as the app reads unix_time_stamp); DELETE ends it for that order.
        routes.get("/api/v6/flashsale/details/{id}") { req ->
            val o = order(req, req.param("id").toIntOrNull()) ?: return@get fail("Order not found", "ORDER_NOT_FOUND")
            val m = state.data.merchant(o.merchantId)!!
            val now = state.now()
            val sale = state.data.productsOf(m.id).filter { it.oldPrice > it.price && it.stock > 0 }
            ok(obj("show_flash_sale_banner" to (o.isOpen(now) && !o.cancelled && sale.isNotEmpty() && o.id !in state.endedFlashSales),
                "unix_time_stamp" to now.atZone(java.time.ZoneId.of("Asia/Qatar")).toLocalDateTime().toEpochSecond(java.time.ZoneOffset.UTC), "garrino_id" to o.id,
                "brand_id" to m.id.toString(), "total_price" to o.total.toInt(), "garrino_delivery_fee" to 0,
                "products" to sale.map { Views.product(state, it, req.owner) }, "merchant_name" to m.name,
                "merchant_english_name" to m.englishName, "main_category_id" to m.categoryId.toString(), "merchant_id" to m.id,
                "free_delivery_time" to o.minutesLeft(now)))
        }
        routes.delete("/api/v6/flashsale/{id}") { req ->
            val o = order(req, req.param("id").toIntOrNull()) ?: return@delete fail("Order not found", "ORDER_NOT_FOUND")
            ok(o.isOpen(state.now()) && state.endedFlashSales.add(o.id))
        }
    }
}
