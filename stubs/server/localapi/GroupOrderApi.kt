// Stand-in (local API server): group orders: a host opens a group at one merchant, guests join with its
// id and fill their own carts (saved with the group id), a guest submits its items (its cart stays in the group),
// the host removes guests, finalizes (carts lock) and checks out one order holding everyone's items (CartApi's order_add with group_id).
package localapi

object GroupOrderApi : Resource {
    class Member(val id: Int, val customerId: Int) { var status = 0; val active get() = status == 0 || status == 3 }
    class Group(val id: Int, val hostId: Int, val merchantId: Int) {
        val members = mutableListOf<Member>()
        var finalized = false
        var closed = false
    }
    class Groups { val byId = LinkedHashMap<Int, Group>() }

    /** Member status as the app's GroupOrderMemberStatus reads it: 0 joined, 3 completed (items submitted or group finalized), 1 left, 2 removed. */
    fun groups(state: ApiState) = state.store { Groups() }

    fun activeGroupOf(state: ApiState, customerId: Int): Group? =
        groups(state).byId.values.firstOrNull { g -> !g.closed && g.members.any { it.customerId == customerId && it.active } }

    /** The group's member carts: customer id to that customer's cart lines at the group's merchant. */
    fun memberLines(state: ApiState, g: Group): List<Pair<Member, List<CartItem>>> =
        g.members.filter { it.active }.map { m ->
            m to state.cartOf("c${m.customerId}").items.filter { state.data.product(it.productId)?.merchantId == g.merchantId }
        }

    fun membersDetails(state: ApiState, g: Group, viewer: Int): List<Map<String, Any?>> = memberLines(state, g).map { (m, lines) ->
        val c = state.customers[m.customerId]
        obj("customer_id" to m.customerId, "customer_name" to (c?.name?.ifBlank { null } ?: "Guest ${m.id}"), "status" to m.status,
            "total_items" to lines.sumOf { it.quantity },
            "total_amount" to money(lines.sumOf { (state.data.product(it.productId)?.price ?: 0.0) * it.quantity }),
            "member_line_items" to lines.mapNotNull { l -> state.data.product(l.productId)?.let { p ->
                obj("product_id" to p.productKey, "product_name" to p.name, "product_name_ar" to p.name, "image_url" to state.image("product", p.id),
                    "price" to p.price, "discount" to 0.0, "choice_group_name" to null, "choice_group_name_ar" to null,
                    "quantity" to l.quantity, "is_free_item" to false, "choices" to emptyList<Any>())
            } },
            "is_owner" to (m.customerId == g.hostId))
    }

    fun outcome(problem: String? = null, code: Int = 0) = obj("is_error" to (problem != null), "error_code" to if (problem == null) null else code,
        "error_title" to if (problem == null) null else "Group order", "error_message" to problem)

    override fun register(routes: Routes, state: ApiState) {
        val all = groups(state)

        routes.post("/api/v1/group_order/create") { req ->
            val c = req.requireCustomer()
            val m = state.data.merchant(req.int("merchant_id"))
            val problem = when {
                m == null -> "Merchant not found"
                !m.open -> "${m.name} is closed now"
                activeGroupOf(state, c.id) != null -> "You are already in a group order"
                else -> null
            }
            if (problem != null) return@post ok(outcome(problem, 1).also { it["group_id"] = null })
            val g = Group(state.newId(), c.id, m!!.id)
            g.members.add(Member(state.newId(), c.id))
            all.byId[g.id] = g
            ok(outcome().also { it["group_id"] = g.id })
        }
        routes.post("/api/v1/group_order/join") { req ->
            val c = req.requireCustomer()
            val g = all.byId[req.int("group_id")]
            val problem = when {
                g == null || g.closed -> "This group order has ended"
                g.finalized -> "The host has already finalized the order"
                g.members.any { it.customerId == c.id && it.active } -> null
                activeGroupOf(state, c.id) != null -> "You are already in another group order"
                else -> null
            }
            if (problem == null && g!!.members.none { it.customerId == c.id && it.active }) g.members.add(Member(state.newId(), c.id))
            ok(outcome(problem, 2))
        }
        // The guests of the group (the host is not listed: the app counts these as the host's friends).
        routes.post("/api/v1/group_order/get_group_members") { req ->
            req.requireCustomer()
            val g = all.byId[req.int("groupOrderId", "group_id")] ?: return@post fail("Group order not found", "NOT_FOUND")
            ok(obj("membersList" to g.members.filter { it.active && it.customerId != g.hostId }.map { m ->
                obj("memberId" to m.id, "customerId" to m.customerId,
                    "customerName" to (state.customers[m.customerId]?.name?.ifBlank { null } ?: "Guest ${m.id}"), "status" to m.status)
            }))
        }
        routes.post("/api/v1/group_order/delete_group_member") { req ->
            val c = req.requireCustomer()
            val g = all.byId[req.int("group_id")]
            val member = g?.members?.firstOrNull { it.id == req.int("member_id") }
            ok(when {
                g == null || g.closed -> outcome("This group order has ended", 1)
                g.hostId != c.id -> outcome("Only the host can remove guests", 3)
                member == null || !member.active -> outcome("Guest not found", 4)
                member.customerId == c.id -> outcome("The host can't be removed", 5)
                else -> { member.status = 2; outcome() }
            })
        }
        routes.post("/api/v1/group_order/leave") { req ->
            val c = req.requireCustomer()
            val g = all.byId[req.int("group_id")]
            val me = g?.members?.firstOrNull { it.customerId == c.id && it.active }
            ok(when {
                g == null || me == null -> outcome("You are not in this group order", 4)
                g.hostId == c.id -> outcome("The host deletes the group instead of leaving", 5)
                else -> { me.status = 1; outcome() }
            })
        }
        routes.post("/api/v1/group_order/delete") { req ->
            val c = req.requireCustomer()
            val g = all.byId[req.int("group_id")]
            ok(when {
                g == null || g.closed -> outcome("This group order has ended", 1)
                g.hostId != c.id -> outcome("Only the host can delete the group", 3)
                else -> { g.closed = true; outcome() }
            })
        }
        routes.post("/api/v1/group_order/finalize") { req ->
            val c = req.requireCustomer()
            val g = all.byId[req.int("group_id")]
            val me = g?.members?.firstOrNull { it.customerId == c.id && it.active }
            val host = g?.hostId == c.id
            ok(when {
                g == null || g.closed -> outcome("This group order has ended", 1)
                me == null -> outcome("You are not in this group order", 4)
                memberLines(state, g).all { it.second.isEmpty() || !host && it.first != me } -> outcome("The group cart is empty", 6)
                !host -> { me.status = 3; outcome() } // a guest submits its items: done, its cart stays in the group for the host
                else -> { g.finalized = true; g.members.filter { it.status == 0 }.forEach { it.status = 3 }; outcome() }
            })
        }
    }
}
