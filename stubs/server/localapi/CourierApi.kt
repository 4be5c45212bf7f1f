// Stand-in (local API server): courier delivery of a parcel: tariffs, price and time estimation from the
// distance between pick-up and drop-off, voucher check, schedule, pick-up time, used addresses and
// order creation (paid in cash, by wallet or card later).
package localapi

object CourierApi : Resource {
    class Parcel(val id: Int, val customerId: Int, val tariffId: Int, val price: Double, val at: java.time.Instant) {
        var pickup: Map<String, Any?> = emptyMap()
        var dropoff: Map<String, Any?> = emptyMap()
        var description = ""
        var paymentMethod = "cash"
        var cancelled = false
    }
    class Parcels { val list = mutableListOf<Parcel>() }

    override fun register(routes: Routes, state: ApiState) {
        val data = state.data
        val parcels = state.store { Parcels() }

        fun point(o: com.google.gson.JsonObject?): Pair<Double, Double>? {
            val lat = o?.get("lat")?.takeIf { !it.isJsonNull }?.asDouble
            val lng = o?.get("lng")?.takeIf { !it.isJsonNull }?.asDouble
            return if (lat == null || lng == null) null else lat to lng
        }

        fun tariffView(t: Tariff) = obj("tariff_id" to t.id, "tariff_type" to t.name.lowercase(), "title" to t.name,
            "description" to "Up to ${t.maxWeightKg.toInt()} kg", "detailed_subtitle" to "${Carts.fmt(t.base)} + ${Carts.fmt(t.perKm)} per km",
            "detailed_description" to "Parcels up to ${t.maxWeightKg.toInt()} kg", "selected_image" to state.image("tariff-on", t.id),
            "unselected_image" to state.image("tariff-off", t.id), "detailed_image" to state.image("tariff", t.id))

        /** Price, discount and times of a trip; refuses points outside the delivery zones. */
        fun estimate(req: Req, tariffId: Int?, promo: String?): MutableMap<String, Any?> {
            val t = data.tariffs.firstOrNull { it.id == tariffId } ?: refuse("Choose a tariff", "TARIFF_REQUIRED")
            val from = point(req.obj("pick_up_location")) ?: refuse("Choose the pick-up point", "LOCATION_REQUIRED")
            val to = point(req.obj("dropoff_location")) ?: refuse("Choose the drop-off point", "LOCATION_REQUIRED")
            if (state.zoneAt(from.first, from.second) == null || state.zoneAt(to.first, to.second) == null)
                refuse("We do not deliver between these points yet", "OUT_OF_ZONE")
            val km = Geo.km(from.first, from.second, to.first, to.second)
            val price = money(t.base + t.perKm * km)
            var discounted = price
            if (!promo.isNullOrBlank()) {
                val v = Carts.voucher(state, promo) ?: refuse("Voucher $promo does not exist", "VOUCHER_NOT_APPLICABLE")
                Carts.voucherProblem(state, promo, null, price, req.customer)?.let { refuse(it, "VOUCHER_NOT_APPLICABLE") }
                discounted = money(when (v.kind) { "percent" -> price - minOf(price * v.value / 100, if (v.maxDiscount > 0) v.maxDiscount else price)
                    "fixed" -> maxOf(0.0, price - v.value); else -> price })
            }
            val now = state.now()
            val pickupAt = now.plusSeconds(15 * 60)
            val dropAt = pickupAt.plusSeconds((km * t.minutesPerKm * 60).toLong())
            // The app reads the times as local date-times with fractional seconds (cut at the '.').
            fun at(i: java.time.Instant) = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(i.atOffset(java.time.ZoneOffset.UTC))
            return obj("total_price" to price, "discounted_price" to discounted, "is_discount_applied" to (discounted < price),
                "estimated_drop_off_time" to at(dropAt), "estimated_pickup_time" to at(pickupAt),
                "merchant_id" to data.categories.firstOrNull { it.kind == "courier" }?.id,
                "item_tags" to listOf(t.name), "promocode" to promo?.uppercase(),
                "order_tips" to obj("default_tip" to 0.0, "max_tip_amount" to 30.0, "tips" to listOf(5.0, 10.0).map { obj("amount" to it) }),
                "formatted_estimated_pickup_time" to "in 15 min", "formatted_estimated_drop_off_time" to "in ${15 + (km * t.minutesPerKm).toInt()} min",
                "estimated_polyline" to null, "distance_km" to money(km))
        }

        routes.get("/api/v1/delivery/initial_info") {
            ok(obj("stories" to emptyList<Any>(), "min_tariff_price" to (data.tariffs.minOfOrNull { it.base } ?: 0.0)))
        }
        val tariffs: (Req) -> Any? = { req -> ok(obj("tariffs" to data.tariffs.map { tariffView(it) }, "info_message_list" to emptyList<Any>())) }
        routes.any("/api/v3/delivery/tariffs", tariffs)
        routes.any("/api/v2/delivery/tariffs") { ok(data.tariffs.map { tariffView(it) }) }

        routes.post("/api/v1/delivery/estimate") { req ->
            answering({ fail(it.reason, it.errorCode) }) { ok(estimate(req, req.int("tariff_id"), req.str("promocode"))) }
        }
        routes.post("/api/v2/delivery/validate_voucher") { req ->
            answering({ obj("status" to "ERROR", "message" to it.reason) }) {
                estimate(req, req.int("tariff_id"), req.need("promocode"))
                obj("status" to "SUCCESS", "message" to "Voucher applied")
            }
        }
        routes.get("/api/v1/delivery/schedule") { req ->
            val today = state.now().atZone(java.time.ZoneOffset.UTC).toLocalDate()
            ok(obj("schedule" to (0..2).map { d ->
                val day = today.plusDays(d.toLong())
                obj("formatted_date" to if (d == 0) "Today" else day.toString(),
                    "time_slots" to (10..20 step 2).map { h -> obj("time_slot" to "${day}T${"%02d".format(h)}:00:00Z", "formatted_time" to "%02d:00".format(h)) })
            }))
        }
        routes.get("/api/v1/delivery/pickup_eta") { ok(obj("formatted_pickup_time" to "in 15 min")) }
        routes.get("/api/v2/delivery/used_addresses") { req ->
            val c = req.requireCustomer()
            val type = req.int("addressType") ?: 1
            val mine = parcels.list.filter { it.customerId == c.id }.map { if (type == 1) it.pickup else it.dropoff }
            ok(mine.distinctBy { it["address"] }.map { a ->
                obj("address_type" to type, "label" to a["name"], "address" to a["address"], "lat" to a["lat"], "lng" to a["lng"],
                    "flat_number" to a["flat_number"], "name" to a["name"], "phone" to a["phone"], "notes" to a["notes"], "icon_url" to null)
            })
        }
        routes.post("/api/v1/delivery/create_order") { req ->
            val c = req.requireCustomer()
            answering({ fail(it.reason, it.errorCode) }) {
                val pickup = req.obj("order_pickup_address"); val drop = req.obj("order_drop_off_address")
                req.json.add("pick_up_location", pickup); req.json.add("dropoff_location", drop)
                if (req.str("order_description").isNullOrBlank()) refuse("Describe the parcel", "VALIDATION_ERROR")
                val e = estimate(req, req.int("tariff_id"), req.str("promocode"))
                val price = (e["discounted_price"] as Double) + (req.double("order_tips_amount") ?: 0.0)
                val p = Parcel(state.newId(), c.id, req.int("tariff_id")!!, price, state.now())
                p.pickup = Json.map(pickup)
                p.dropoff = Json.map(drop)
                p.description = req.str("order_description").orEmpty()
                p.paymentMethod = req.str("payment_method")?.lowercase() ?: "cash"
                if (req.bool("use_wallet") == true) state.walletMove(c, -price, "Courier order #${p.id}", "payment")
                parcels.list.add(p)
                ok(obj("order_hash" to "P${p.id}", "order_id" to p.id, "redirect_url" to null, "three_ds_verification" to null))
            }
        }
        routes.get("/api/v2/delivery/orders/{id}") { req ->
            val c = req.requireCustomer()
            val p = parcels.list.firstOrNull { it.id.toString() == req.param("id") && it.customerId == c.id } ?: return@get fail("Order not found", "ORDER_NOT_FOUND")
            val minutes = java.time.Duration.between(p.at, state.now()).toMinutes()
            val status = when { p.cancelled -> 6; minutes < 15 -> 1; minutes < 30 -> 4; else -> 5 }
            ok(obj("order_id" to p.id, "order_hash" to "P${p.id}", "pickup_address" to p.pickup, "drop_off_address" to p.dropoff,
                "order_description" to p.description, "created_at" to state.stamp(p.at), "order_status" to status,
                "total_price" to p.price, "discounted_price" to p.price, "is_discount_applied" to false, "payment_method" to p.paymentMethod))
        }
    }
}
