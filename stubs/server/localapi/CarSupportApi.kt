// Stand-in (local API server): saved cars for curbside pick-up (list, add, edit, delete; models and
// colours from data.json) and customer support (issue types for an order, contact reasons, automatic
// refund of missing items to the wallet).
package localapi

object CarApi : Resource {
    private const val DUPLICATE = "This car is already saved"
    class Car(val id: Int, val customerId: Int) {
        var plate = ""; var description: String? = null; var name: String? = null; var model: String? = null; var color: String? = null
    }
    class Cars { val list = mutableListOf<Car>() }

    override fun register(routes: Routes, state: ApiState) {
        val cars = state.store { Cars() }
        fun view(c: Car) = obj("id" to c.id, "plate_number" to c.plate, "description" to c.description, "name" to c.name,
            "model" to c.model, "model_ar" to c.model, "color" to c.color, "color_ar" to c.color)

        /** Fills a car from the request; plate numbers are 1 to 8 letters or digits, unique per customer. */
        fun fill(req: Req, customerId: Int, car: Car): String? {
            val plate = req.str("plate_number")?.trim()?.uppercase().orEmpty()
            if (!Regex("^[A-Z0-9 ]{1,8}$").matches(plate)) return "Enter a valid plate number"
            if (cars.list.any { it.customerId == customerId && it.id != car.id && it.plate == plate }) return DUPLICATE
            val model = req.str("model")
            if (model != null && state.data.carModels.none { it.name.equals(model, true) }) return "Choose a model from the list"
            val color = req.str("color")
            if (color != null && state.data.carColors.none { it.name.equals(color, true) }) return "Choose a colour from the list"
            car.plate = plate; car.description = req.str("description"); car.name = req.str("name"); car.model = model; car.color = color
            return null
        }

        routes.get("/api/v1/car_details") { req ->
            val c = req.requireCustomer()
            ok(cars.list.filter { it.customerId == c.id }.map { view(it) })
        }
        routes.post("/api/v1/car_details") { req ->
            val c = req.requireCustomer()
            val car = Car(state.newId(), c.id)
            fill(req, c.id, car)?.let { return@post fail(it, if (it == DUPLICATE) "PlateNumberExists" else "VALIDATION_ERROR") }
            cars.list.add(car)
            ok(view(car))
        }
        routes.put("/api/v1/car_details/{carId}") { req ->
            val c = req.requireCustomer()
            val car = cars.list.firstOrNull { it.id.toString() == req.param("carId") && it.customerId == c.id } ?: return@put fail("Car not found", "NOT_FOUND")
            fill(req, c.id, car)?.let { return@put fail(it, if (it == DUPLICATE) "PlateNumberExists" else "VALIDATION_ERROR") }
            ok(view(car))
        }
        routes.delete("/api/v1/car_details/{carId}") { req ->
            val c = req.requireCustomer()
            val removed = cars.list.removeIf { it.id.toString() == req.param("carId") && it.customerId == c.id }
            if (removed) ok(true) else fail("Car not found", "NOT_FOUND")
        }
        fun named(list: List<Named>, req: Req): Any {
            val term = req.str("search_term")?.lowercase().orEmpty()
            val page = (req.int("page_offset") ?: 0).coerceAtLeast(0)
            val size = req.int("page_size") ?: 50
            return ok(list.filter { term.isEmpty() || it.name.lowercase().contains(term) }.drop(page * size).take(size)
                .map { obj("id" to it.id, "name" to it.name, "name_ar" to it.name, "code" to it.code.ifEmpty { null }) })
        }
        routes.get("/api/v1/car_details/models") { req -> named(state.data.carModels, req) }
        routes.get("/api/v1/car_details/colors") { req -> named(state.data.carColors, req) }
    }
}

object SupportApi : Resource {
    override fun register(routes: Routes, state: ApiState) {
        val data = state.data

        routes.get("/api/v1/customer_support/get_types") { req ->
            val c = req.requireCustomer()
            val o = state.order(req.int("OrderId", "order_id"))?.takeIf { it.customerId == c.id }
            val delivered = o != null && o.statusCode(state.now()) == 5
            // The support types data (SupportTypesDataDto): the topics for the order, each opening chat with its name,
            // and the order's automatic-refund limits (delivered orders not refunded yet).
            val refundable = delivered && o!!.refunded == 0.0
            ok(obj(
                "customer_support_types" to data.supportTypes.filter { t -> o == null || delivered || t.code in setOf("late_order", "other") }.map { t ->
                    // Items missing from a refundable order: their refund to the wallet (flow 1) or a chat (flow 0).
                    val steps = if (refundable && t.code == "missing_item") listOf(obj("id" to t.id * 10 + 1, "name" to "Refund to my wallet", "flow_type" to 1),
                        obj("id" to t.id * 10 + 2, "name" to "Talk to us", "flow_type" to 0)) else emptyList()
                    obj("id" to t.id, "name" to t.name, "customer_support_sub_types" to steps, "chat_message" to t.name)
                },
                "is_order_eligible_for_automatic_refund" to refundable,
                "is_customer_eligible_for_automatic_refund" to true,
                "maximum_automatic_refund_allowed" to if (refundable) o!!.subtotal else 0.0,
                "maximum_automatic_refund_allowed_per_item" to if (refundable) o!!.lines.maxOf { it.price } else 0.0,
            ))
        }
        routes.get("/api/v1/customer_support/contact_reasons") { req ->
            req.requireCustomer()
            val parent = req.str("parent_id")
            ok(obj("reasons" to if (parent == null) data.supportTypes.map { obj("id" to it.code, "text" to it.name, "children_count" to 0) } else emptyList()))
        }
        routes.post("/api/v1/customer_support/log_reason_selection") { req -> req.requireCustomer(); ok(null) }

        // Automatic refund of items that did not arrive: delivered orders only, once, to the wallet.
        routes.post("/api/v1/customer_support/process_automatic_refund") { req ->
            val c = req.requireCustomer()
            val o = state.order(req.int("order_id"))?.takeIf { it.customerId == c.id }
            val items = req.array("items").map { it.asJsonObject }
            var amount = 0.0
            val problem = when {
                o == null -> "Order not found"
                o.statusCode(state.now()) != 5 -> "Refunds are for delivered orders"
                o.refunded > 0 -> "This order was already refunded"
                items.isEmpty() -> "Choose the missing items"
                else -> {
                    for (i in items) {
                        val pid = i.get("product_id")?.asString
                        val count = i.get("count")?.asInt ?: 0
                        val line = o.lines.firstOrNull { l -> data.product(l.productId)?.productKey == pid || l.productId.toString() == pid }
                        if (line == null || count <= 0 || count > line.quantity) { amount = -1.0; break }
                        amount += line.price * count
                    }
                    if (amount < 0) "Those items are not in the order" else null
                }
            }
            if (problem != null) return@post obj("status" to "ERROR", "message" to problem, "error" to obj("code" to "REFUND_REFUSED", "message" to problem), "data" to obj("status" to 2))
            state.walletMove(c, money(amount), "Refund for order #${o!!.id}", "refund")
            o.refunded = money(amount)
            obj("status" to "SUCCESS", "message" to "${data.currency} ${Carts.fmt(amount)} returned to your wallet", "error" to null, "data" to obj("status" to 1))
        }
    }
}
