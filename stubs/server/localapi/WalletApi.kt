// Stand-in (local API server): the wallet (the wallet host is this server too): balance, history
// (paged, by period), top-up with a saved card or a wallet-pay token, transfer to another customer by
// phone, and the top-up screen's payment methods.
package localapi

import java.time.LocalDate
import java.time.ZoneOffset

object WalletApi : Resource {
    fun entryView(state: ApiState, c: Customer, e: WalletEntry): MutableMap<String, Any?> = obj(
        "id" to e.id, "trans_id" to "T${e.id}", "client_id" to 1, "customer_id" to c.id, "flag" to null,
        "type" to e.kind, "type_text" to e.title, "amount" to e.amount, "currency" to state.data.currency, "fee" to 0,
        "sender" to null, "sender_id" to null, "receiver" to null, "receiver_id" to null,
        "status" to "completed", "status_text" to "Completed", "description" to e.title, "gateway" to null, "message" to e.title,
        "name" to e.title, "order_id" to Regex("#(\\d+)").find(e.title)?.groupValues?.get(1),
        "balance_after" to e.balanceAfter, "created_at" to state.stamp(e.at),
    )

    override fun register(routes: Routes, state: ApiState) {
        val currency = state.data.currency

        routes.post("/api/wallet/balance") { req ->
            val c = req.requireCustomer()
            Orders.settle(state, c)
            val b = state.wallet(c).balance
            obj("success" to true, "currency" to currency, "balance" to b, "balance_text" to "$currency ${Carts.fmt(b)}")
        }
        routes.get("/api/v5/wallet") { req ->
            val c = req.requireCustomer()
            Orders.settle(state, c)
            val b = state.wallet(c).balance
            ok(obj("balance" to b, "balance_text" to "$currency ${Carts.fmt(b)}", "currency" to currency))
        }
        routes.post("/api/wallet/history") { req ->
            val c = req.requireCustomer()
            val list = state.wallet(c).history.sortedByDescending { it.id }
            obj("success" to true, "message" to "", "current_page" to req.page, "last_page" to maxOf(1, (list.size + 19) / 20),
                "data" to pageOf(list, req.page, 20).map { entryView(state, c, it) })
        }
        routes.get("/api/v5/wallet/history") { req ->
            val c = req.requireCustomer()
            val from = req.str("from")?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }
            val to = req.str("to")?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }
            val list = state.wallet(c).history.filter { e ->
                val d = e.at.atZone(ZoneOffset.UTC).toLocalDate()
                (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))
            }.sortedByDescending { it.id }
            ok(obj("current_page" to req.page, "last_page" to maxOf(1, (list.size + 19) / 20),
                "cashback_earned_on_period" to money(list.filter { it.kind == "cashback" }.sumOf { it.amount }),
                "top_ups_on_period" to money(list.filter { it.kind == "top_up" }.sumOf { it.amount }),
                "spendings_on_period" to money(-list.filter { it.amount < 0 }.sumOf { it.amount }),
                "transactions" to pageOf(list, req.page, 20).map { e -> entryView(state, c, e).also { it["created_at"] = state.iso(e.at) } }))
        }

        // Top-up: 10 to 1000 with a saved card (one ending in 0002 is declined) or a wallet-pay token.
        routes.post("/api/wallet/topup") { req ->
            val c = req.requireCustomer()
            val amount = req.str("amount")?.replace(",", ".")?.toDoubleOrNull()
            val method = req.str("top_up_method")?.lowercase() ?: "card"
            fun no(msg: String) = obj("success" to false, "message" to msg, "transaction_id" to null, "url" to null, "url_test" to null,
                "ubaid" to null, "three_ds_verification" to null)
            when {
                amount == null || amount < 10 || amount > 1000 -> no("Top up between 10 and 1000 $currency")
                method.contains("google") && req.str("gateway_token").isNullOrBlank() -> no("The payment was cancelled")
                !method.contains("google") && state.cards[c.id].orEmpty().none { it.id == req.int("card_id") } -> no("Choose a saved card")
                !method.contains("google") && state.cards[c.id].orEmpty().first { it.id == req.int("card_id") }.number.endsWith("0002") -> no("The card was declined")
                else -> {
                    val e = state.walletMove(c, money(amount), "Top-up", "top_up")
                    obj("success" to true, "message" to "Your wallet was topped up with $currency ${Carts.fmt(amount)}",
                        "transaction_id" to "T${e.id}", "url" to null, "url_test" to null, "ubaid" to false,
                        "three_ds_verification" to obj("success" to true, "isSecure" to false, "htmlBodyContent" to null))
                }
            }
        }

        // Transfer to another customer by phone (code = country calling code).
        routes.post("/api/wallet/send") { req ->
            val c = req.requireCustomer()
            val amount = req.str("amount")?.replace(",", ".")?.toDoubleOrNull()
            val key = state.phoneKey(req.str("code", "country_code"), req.str("phone").orEmpty())
            val to = state.customerByPhone(key)
            fun no(msg: String) = obj("success" to false, "message" to msg, "transaction_id" to null, "url" to null, "url_test" to null,
                "ubaid" to null, "three_ds_verification" to null)
            when {
                amount == null || amount <= 0 -> no("Enter an amount")
                to == null -> no("No customer has this phone number")
                to.id == c.id -> no("You can't send money to yourself")
                amount > state.wallet(c).balance -> no("Insufficient wallet balance")
                else -> {
                    val e = state.walletMove(c, -money(amount), "Sent to ${to.name.ifBlank { to.phone }}", "transfer_expense")
                    state.walletMove(to, money(amount), "Received from ${c.name.ifBlank { c.phone }}", "transfer_income")
                    obj("success" to true, "message" to "$currency ${Carts.fmt(amount)} sent", "transaction_id" to "T${e.id}",
                        "url" to null, "url_test" to null, "ubaid" to false, "three_ds_verification" to null)
                }
            }
        }

        routes.get("/api/v5/wallet/topup_view") { req ->
            val c = req.requireCustomer()
            obj("status" to "SUCCESS", "data" to obj("credit_card" to true, "debit_card" to true, "ooredoo" to false,
                "google_pay" to obj("is_enabled" to true, "allowed_auth_methods" to listOf("PAN_ONLY", "CRYPTOGRAM_3DS"),
                    "allowed_card_networks" to listOf("VISA", "MASTERCARD")),
                "albevo" to true, "saved_cards" to state.cards[c.id].orEmpty().map { PaymentApi.cardView(it) }))
        }
    }
}
