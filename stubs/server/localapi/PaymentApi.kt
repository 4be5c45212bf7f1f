// Stand-in (local API server): saved payment cards (register with number and expiry checks, list,
// verify, delete) and paying an order with a saved card. No money moves anywhere: a card payment marks
// the order paid; a card whose number ends in 0002 is declined, one ending in 1091 passes a 3-D Secure page first.
package localapi

class SavedCard(val id: Int, val customerId: Int, val number: String, val month: String, val year: String, val name: String) {
    val type: Int get() = when (number.firstOrNull()) { '4' -> 1; '5' -> 2; '3' -> 3; else -> 0 }
    var createdAt: java.time.Instant = java.time.Instant.EPOCH
}

object PaymentApi : Resource {
    fun cardView(c: SavedCard): MutableMap<String, Any?> = obj(
        "id" to c.id, "customer_id" to c.customerId, "number" to "**** **** **** " + c.number.takeLast(4),
        "month" to c.month, "year" to c.year, "type" to c.type, "created_at" to c.createdAt.toString(),
        "updated_at" to c.createdAt.toString(), "token" to "card-${c.id}", "authenticationToken" to "auth-${c.id}", "first_name" to c.name.substringBefore(' '),
        "last_name" to c.name.substringAfter(' ', ""),
        "label" to when (c.type) { 1 -> "VISA"; 2 -> "MASTERCARD"; 3 -> "AMEX"; else -> "UNKNOWN" }, "is_3DS" to false, "is_need_verification" to false,
    )

    /** BaseResponse {error, message, result {success, error, data, threeDSecure}}. */
    fun base(data: Any?, problem: String? = null) = obj(
        "error" to if (problem == null) 0 else 1, "message" to problem,
        "result" to obj("success" to (problem == null), "error" to problem, "data" to data,
            "threeDSecure" to obj("success" to (problem == null), "isSecure" to false, "htmlBodyContent" to null)),
    )

    fun luhn(number: String): Boolean {
        var sum = 0
        number.reversed().forEachIndexed { i, ch ->
            var d = ch - '0'
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9 }
            sum += d
        }
        return sum % 10 == 0
    }

    override fun register(routes: Routes, state: ApiState) {
        fun cards(c: Customer) = state.cards.getOrPut(c.id) { mutableListOf() }

        /** Why card data is refused, or null. */
        fun cardProblem(req: Req): String? {
            val card = req.obj("card")
            val number = card.get("number")?.asString?.filter(Char::isDigit).orEmpty()
            val month = card.get("month")?.asString?.toIntOrNull()
            var year = card.get("year")?.asString?.toIntOrNull()
            if (year != null && year < 100) year += 2000
            val cvc = card.get("securityCode")?.asString.orEmpty()
            val now = state.now().atZone(java.time.ZoneOffset.UTC)
            return when {
                number.length !in 13..19 || !luhn(number) -> "The card number is not valid"
                month == null || month !in 1..12 || year == null -> "The expiry date is not valid"
                year < now.year || (year == now.year && month < now.monthValue) -> "The card has expired"
                cvc.length !in 3..4 || !cvc.all(Char::isDigit) -> "The security code is not valid"
                else -> null
            }
        }

        routes.get("/api/v3/mpgs-api/credit-card/list") { req ->
            val c = req.requireCustomer()
            obj("data" to cards(c).map { cardView(it) }, "error" to null)
        }
        routes.post("/api/v3/mpgs-api/credit-card/register") { req ->
            val c = req.requireCustomer()
            cardProblem(req)?.let { return@post base(null, it) }
            val card = req.obj("card")
            val number = card.get("number").asString.filter(Char::isDigit)
            if (cards(c).any { it.number == number }) return@post base(null, "This card is already saved")
            val saved = SavedCard(state.newId(), c.id, number, card.get("month").asString, card.get("year").asString,
                card.get("name")?.asString.orEmpty()).also { it.createdAt = state.now() }
            cards(c).add(saved)
            base(cardView(saved))
        }
        routes.post("/api/v3/mpgs-api/credit-card/verify/{card_id}") { req ->
            val c = req.requireCustomer()
            val saved = cards(c).firstOrNull { it.id.toString() == req.param("card_id") } ?: return@post base(null, "Card not found")
            cardProblem(req)?.let { return@post base(null, it) }
            base(cardView(saved))
        }
        routes.post("/api/v3/mpgs-api/credit-card/delete") { req ->
            val c = req.requireCustomer()
            val removed = cards(c).removeIf { it.id == req.int("id") }
            obj("success" to removed, "message" to if (removed) "Card deleted" else "Card not found")
        }

        // Pays an order with a saved card: the order must be the customer's, unpaid and not cancelled.
        routes.post("/api/v3/mpgs-api/pay") { req ->
            val c = req.requireCustomer()
            val order = state.order(req.int("id"))?.takeIf { it.customerId == c.id } ?: return@post base(null, "Order not found")
            val card = cards(c).firstOrNull { it.id == req.int("customer_card_id") } ?: return@post base(null, "Card not found")
            when {
                order.cancelled -> base(null, "The order was cancelled")
                order.paid -> base(null, "The order is already paid")
                card.number.endsWith("0002") -> base(null, "The card was declined")
                // A 3-D Secure card (number ending in 1091) is paid once the bank's page passes (below).
                card.number.endsWith("1091") -> base(null).also { (it["result"] as MutableMap<String, Any?>)["three_ds_verification"] =
                    obj("verification_url" to "http://${req.header("host")}/gateway/3ds/${order.id}", "verification_html" to null) }
                else -> {
                    order.paid = true; order.paymentType = "card"
                    base(obj("order_id" to order.id, "status" to "paid", "amount" to order.total, "success" to true))
                }
            }
        }
        // The bank's 3-D Secure page of an order: the check passes, the order is paid and the page tells the app (Android3DS).
        routes.get("/gateway/3ds/{id}") { req ->
            val order = state.order(req.param("id").toIntOrNull())?.takeUnless { it.cancelled } ?: return@get Reply(404, "Order not found", "text/html")
            order.paid = true; order.paymentType = "card"
            Reply(200, "<script>Android3DS.on3DSResult(true, null)</script>", "text/html")
        }
    }
}
