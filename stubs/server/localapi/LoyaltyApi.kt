// Stand-in (local API server): loyalty points (1 point per unit spent on delivered orders, see
// Orders.settle): balance, history, rewards that turn points into a personal voucher, achievements,
// quests (join, progress from delivered orders, claim a voucher), FAQ, cashback dashboard.
package localapi

object LoyaltyApi : Resource {
    override fun register(routes: Routes, state: ApiState) {
        val data = state.data

        fun delivered(c: Customer) = state.orders.count { it.customerId == c.id && it.statusCode(state.now()) == 5 }

        fun rewardView(c: Customer, r: Reward) = obj(
            "id" to r.id.toLong(), "title" to r.title, "subtitle" to "${r.points} points", "description" to "A ${Carts.fmt(r.voucherValue)} voucher for your next order",
            "image" to state.image("reward", r.id), "price" to r.points, "sponsor_name" to null, "sponsor_logo" to null,
            "is_enabled" to (state.pointsOf(c).balance >= r.points), "type" to "voucher", "additional_info" to null,
        )

        fun questView(c: Customer, q: Quest): MutableMap<String, Any?> {
            val acc = state.pointsOf(c)
            val done = delivered(c)
            val joined = q.id in acc.joinedQuests
            val completed = joined && done >= q.ordersNeeded
            val claimed = q.id in acc.claimedQuests
            // The status is the quest's time window (1 upcoming, 2 active, 3 ended); the customer's part is in the flags.
            val start = "2024-01-01T00:00:00"; val end = "2030-12-31T23:59:59"
            val now = java.time.LocalDateTime.ofInstant(state.now(), java.time.ZoneOffset.UTC).toString()
            return obj("id" to q.id.toLong(), "title" to q.title, "subtitle" to "${q.rewardPoints / 40} voucher", "description" to q.description,
                "start_date" to start, "end_date" to end, "image" to state.image("quest", q.id), "background_color" to "#FFE0B2",
                "sponsor_name" to null, "sponsor_logo" to null, "is_reward_claimed" to claimed, "is_completed" to completed,
                "status" to when { now < start -> 1; now > end -> 3; else -> 2 },
                "customer_quest_progress" to obj("completed" to minOf(done, q.ordersNeeded).toDouble(), "target" to q.ordersNeeded.toDouble(), "aggregation_type" to "Count"),
                "deeplink" to null, "deeplink_label" to null)
        }

        routes.get("/api/v5/loyalty/points/balance") { req ->
            val c = req.requireCustomer()
            Orders.settle(state, c)
            val acc = state.pointsOf(c)
            val oldest = acc.history.firstOrNull { it.amount > 0 }?.takeIf { acc.balance > 0 }
            ok(obj("current_balance" to acc.balance.toDouble(),
                "expiration_info" to oldest?.let { obj("points" to minOf(it.amount, acc.balance).toDouble(), "days_until_expiration" to 365) }))
        }
        routes.get("/api/v5/loyalty/points/history") { req ->
            val c = req.requireCustomer()
            Orders.settle(state, c)
            val list = state.pointsOf(c).history.sortedByDescending { it.id }
            ok(obj("current_page" to req.page, "last_page" to maxOf(1, (list.size + 19) / 20),
                "items" to pageOf(list, req.page, 20).map { e ->
                    obj("id" to e.id, "title" to e.title, "points" to e.amount, "amount" to e.amount, "balance_after" to e.balanceAfter,
                        "type" to if (e.amount >= 0) "earned" else "spent", "created_at" to state.stamp(e.at))
                }))
        }
        routes.get("/api/v5/loyalty/redemption/list") { req ->
            val c = req.requireCustomer()
            ok(obj("available_items" to data.rewards.map { rewardView(c, it) }, "coming_soon_items" to emptyList<Any>()))
        }
        routes.post("/api/v5/loyalty/redemption/redeem/voucher") { req ->
            val c = req.requireCustomer()
            Orders.settle(state, c)
            val r = data.rewards.firstOrNull { it.id.toLong() == req.long("redemption_item_id") } ?: return@post fail("Reward not found", "NOT_FOUND")
            if (state.pointsOf(c).balance < r.points) return@post fail("You need ${r.points} points for this reward", "NOT_ENOUGH_POINTS")
            state.addPoints(c, -r.points, "Redeemed: ${r.title}")
            val v = state.issueVoucher(c, r.title, r.voucherValue)
            ok(CartApi.voucherView(state, v, false, null))
        }
        routes.get("/api/v5/loyalty/achievements/list") { req ->
            val c = req.requireCustomer()
            val n = delivered(c)
            ok(listOf(1 to "First delivery", 5 to "Five deliveries", 10 to "Regular").mapIndexed { i, (target, title) ->
                obj("id" to (i + 1).toLong(), "title" to title, "subtitle" to "$target delivered orders", "achieved_at" to null,
                    "is_achieved" to (n >= target), "progress" to obj("completed" to minOf(n, target).toDouble(), "target" to target.toDouble(), "aggregation_type" to "count"),
                    "image" to state.image("achievement", i + 1), "sharing_image" to null)
            })
        }
        routes.get("/api/v5/loyalty/faq") {
            ok(listOf(
                obj("title" to "How do I earn points?", "description" to "You earn one point for each unit spent on a delivered order.", "type" to "text", "image" to null,
                    "background_color_from" to null, "background_color_to" to null),
                obj("title" to "How do I use points?", "description" to "Exchange points for vouchers in Rewards.", "type" to "text", "image" to null,
                    "background_color_from" to null, "background_color_to" to null)))
        }

        // ---- quests ----
        routes.get("/api/v5/quests") { req ->
            val c = req.requireCustomer()
            Orders.settle(state, c)
            val wanted = req.str("status")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }?.toSet().orEmpty()
            val list = data.quests.map { questView(c, it) }.filter { wanted.isEmpty() || (it["status"] as Int) in wanted }
            obj("data" to list, "status" to "SUCCESS", "message" to null)
        }
        routes.post("/api/v5/quests/participate") { req ->
            val c = req.requireCustomer()
            val id = req.long("quest_id")
            if (id != null) {
                val q = data.quests.firstOrNull { it.id.toLong() == id } ?: return@post obj("data" to null, "status" to "ERROR", "message" to "Quest not found")
                state.pointsOf(c).joinedQuests.add(q.id)
            } else data.quests.forEach { state.pointsOf(c).joinedQuests.add(it.id) }
            obj("data" to data.quests.map { questView(c, it) }, "status" to "SUCCESS", "message" to null)
        }
        routes.post("/api/v5/quests/claim_rewards") { req ->
            val c = req.requireCustomer()
            val q = data.quests.firstOrNull { it.id.toLong() == req.long("quest_id") }
            val acc = state.pointsOf(c)
            val problem = when {
                q == null -> "Quest not found"
                q.id !in acc.joinedQuests -> "Join the quest first"
                q.id in acc.claimedQuests -> "The reward was already claimed"
                delivered(c) < q.ordersNeeded -> "Complete the quest first"
                else -> null
            }
            if (problem != null) return@post obj("data" to null, "status" to "ERROR", "message" to problem, "error" to obj("code" to "QUEST", "message" to problem))
            acc.claimedQuests.add(q!!.id)
            val v = state.issueVoucher(c, q.title, q.rewardPoints / 40.0)
            obj("data" to CartApi.voucherView(state, v, false, null), "status" to "SUCCESS", "message" to "Reward claimed", "error" to null)
        }

        // ---- cashback dashboard and loyalty programme page ----
        routes.get("/api/v5/cashback_dashboard") { req ->
            val c = req.requireCustomer()
            Orders.settle(state, c)
            val h = state.wallet(c).history
            val cashback = money(h.filter { it.kind == "cashback" }.sumOf { it.amount })
            obj("cashback_period_text" to "All time", "cashback_earned_on_period" to cashback,
                "achievements" to listOf(obj("value" to delivered(c).toString(), "description" to "Delivered orders")),
                "dashboard" to listOf(
                    obj("description" to "Cashback earned", "value" to cashback, "is_highlighted" to true),
                    obj("description" to "Top-ups", "value" to money(h.filter { it.kind == "top_up" }.sumOf { it.amount }), "is_highlighted" to false),
                    obj("description" to "Spent", "value" to money(-h.filter { it.amount < 0 }.sumOf { it.amount }), "is_highlighted" to false)))
        }
        routes.get("/api/v5/loyalty_program") { req ->
            val c = req.requireCustomer()
            Orders.settle(state, c)
            val w = state.wallet(c)
            (obj("header_text" to "Rewards", "stories" to emptyList<Any>(),
                "wallet_info" to obj("balance_text" to "${state.data.currency} ${Carts.fmt(w.balance)}", "wallet_text" to "Wallet", "balance" to w.balance,
                    "cashback_earned" to money(w.history.filter { it.kind == "cashback" }.sumOf { it.amount }),
                    "top_ups" to money(w.history.filter { it.kind == "top_up" }.sumOf { it.amount }),
                    "spendings" to money(-w.history.filter { it.amount < 0 }.sumOf { it.amount })),
                "cashback_info" to obj("cashback_earned_on_period" to money(w.history.filter { it.kind == "cashback" }.sumOf { it.amount }), "cashback_period_text" to "All time"),
                "membership_info" to obj("text" to "${state.pointsOf(c).balance} points", "description" to "1 point per unit spent", "color" to "#FFC107")))
        }
    }
}
