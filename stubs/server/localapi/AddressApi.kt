// Stand-in (local API server): the customer's saved delivery addresses (list, detail, add, edit, move,
// delete), reverse geocoding and place search for the map (the geocoding host is this server too).
package localapi

object AddressApi : Resource {
    override fun register(routes: Routes, state: ApiState) {
        val data = state.data

        fun detailsFrom(req: Req, a: Address) {
            val list = req.array("address_details")
            if (list.size() > 0) {
                a.details.clear()
                list.forEach { e ->
                    val o = e.asJsonObject
                    val label = o.get("address_detail_label")?.takeIf { !it.isJsonNull }?.asString?.toIntOrNull() ?: return@forEach
                    val value = o.get("value")?.takeIf { !it.isJsonNull }?.asString ?: return@forEach
                    if (value.isNotBlank()) a.details[label] = value
                }
            }
            req.str("building")?.let { a.details[0] = it }
            req.str("flat_number")?.let { a.details[5] = it }
            req.str("zone_number")?.let { a.zoneNumber = it }
            req.str("street_number")?.let { a.streetNumber = it }
        }

        /** Fills an address from a request (v6 body: latitude/longitude/custom_address_name; v3 body: lat/lng/label). */
        fun fill(req: Req, a: Address, needLocation: Boolean) {
            val lat = req.double("latitude", "lat")
            val lng = req.double("longitude", "lng")
            if (needLocation && (lat == null || lng == null)) refuse("Pick the location on the map", "LOCATION_REQUIRED")
            if (lat != null && lng != null) {
                if (lat !in -90.0..90.0 || lng !in -180.0..180.0) refuse("The location is not valid", "INVALID_LOCATION")
                a.lat = lat; a.lng = lng
            }
            req.str("address")?.trim()?.let { a.address = it }
            if (a.address.isBlank()) a.address = nearestPlace(state, a.lat, a.lng)?.address ?: "Pinned location"
            req.str("custom_address_name", "label")?.trim()?.let { a.name = it }
            req.str("phone")?.let { a.phone = it }
            req.str("fullname")?.let { a.fullName = it }
            req.str("notes")?.let { a.notes = it }
            req.int("location_type")?.let { a.locationType = it }
            req.int("preferred_contact_method")?.let { a.contactMethod = it }
            detailsFrom(req, a)
            a.updatedAt = state.now()
        }

        fun listFor(req: Req, c: Customer) = state.addressesOf(c).map { Views.address(state, it, c.id, req.latitude, req.longitude) }

        // v6 (status envelope)
        routes.get("/api/v6/address") { req ->
            val c = req.requireCustomer()
            obj("status" to "SUCCESS", "message" to null, "error" to null, "data" to listFor(req, c))
        }
        routes.get("/api/v6/address/{id}") { req ->
            val c = req.requireCustomer()
            val a = state.address(c, req.param("id").toIntOrNull()) ?: return@get Reply(404, fail("Address not found", "ADDRESS_NOT_FOUND"))
            ok(Views.address(state, a, c.id))
        }
        routes.post("/api/v6/address") { req ->
            val c = req.requireCustomer()
            answering({ fail(it.reason, it.errorCode) }) {
                val a = Address(state.newId()).also { it.createdAt = state.now() }
                fill(req, a, true)
                state.addressesOf(c).add(a)
                ok(Views.address(state, a, c.id), "Address saved")
            }
        }
        routes.put("/api/v6/address/{id}") { req ->
            val c = req.requireCustomer()
            val a = state.address(c, req.param("id").toIntOrNull()) ?: return@put Reply(404, fail("Address not found", "ADDRESS_NOT_FOUND"))
            answering({ fail(it.reason, it.errorCode) }) { fill(req, a, false); ok(Views.address(state, a, c.id), "Address updated") }
        }

        // v3/v5 (success + address_data)
        routes.post("/api/v3/address_list") { req ->
            val c = req.requireCustomer()
            val merchant = data.merchant(req.int("merchant_id"))
            var list = listFor(req, c)
            if (merchant != null) list = list.sortedBy { (it["allow_delivery"] as Int) * -1 }
            val lat = req.latitude
            val lng = req.longitude
            if (lat != null && lng != null) list = list.sortedBy { (it["distance"] as Int?) ?: Int.MAX_VALUE }
            obj("success" to true, "message" to null, "current_page" to 1, "last_page" to 1, "data" to list)
        }
        routes.post("/api/v3/address_add") { req ->
            val c = req.requireCustomer()
            answering({ obj("success" to false, "message" to it.reason, "address_data" to null) }) {
                val existing = req.int("id")?.let { state.address(c, it) }
                val a = existing ?: Address(state.newId()).also { it.createdAt = state.now() }
                fill(req, a, true)
                if (existing == null) state.addressesOf(c).add(a)
                obj("success" to true, "message" to "Address saved", "address_data" to Views.address(state, a, c.id))
            }
        }
        routes.put("/api/v5/address/{id}") { req ->
            val c = req.requireCustomer()
            val a = state.address(c, req.param("id").toIntOrNull())
                ?: return@put obj("success" to false, "message" to "Address not found", "address_data" to null)
            answering({ obj("success" to false, "message" to it.reason, "address_data" to null) }) {
                fill(req, a, true)
                obj("success" to true, "message" to "Address updated", "address_data" to Views.address(state, a, c.id))
            }
        }
        routes.post("/api/v3/address_delete") { req ->
            val c = req.requireCustomer()
            val id = req.int("id")
            val a = state.address(c, id) ?: return@post obj("success" to false, "message" to "Address not found", "address_data" to null)
            if (state.orders.any { it.addressId == a.id && it.isOpen(state.now()) && !it.cancelled })
                return@post obj("success" to false, "message" to "This address is used by an order in progress", "address_data" to null)
            state.addressesOf(c).remove(a)
            obj("success" to true, "message" to "Address deleted", "address_data" to Views.address(state, a, c.id))
        }

        // Reverse geocoding: the nearest known place and the zone of a point.
        routes.post("/api/GetAddress") { req ->
            val lat = req.double("latitude", "lat") ?: req.obj("location").get("lat")?.asDouble
            val lng = req.double("longitude", "lng") ?: req.obj("location").get("lng")?.asDouble
            if (lat == null || lng == null) return@post fail("latitude and longitude are required", "VALIDATION_ERROR")
            val place = nearestPlace(state, lat, lng)
            val zone = state.zoneAt(lat, lng)
            val full = place?.address ?: "Unnamed road"
            ok(obj("address" to obj("fullAddress" to full, "fullAddressLowerCased" to full.lowercase(), "country" to data.countries.firstOrNull()?.name,
                "city" to data.city, "street" to full.substringBefore(','), "name" to place?.name),
                "zone" to zone?.name, "zone_number" to zone?.id?.toString(), "lat" to lat, "lng" to lng, "is_deliverable" to (zone != null)))
        }

        // Place search (autocomplete and details) over the data file's places.
        routes.any("/maps/api/place/autocomplete/json") { req ->
            val input = req.str("input")?.lowercase()?.trim().orEmpty()
            // Matching is a plain case-insensitive substring test on name or address, and an empty
            // or missing input gives ZERO_RESULTS with no predictions, whereas Google's Places API
            // answers INVALID_REQUEST when input is missing. No API key is checked here.
            val hits = data.places.filter { input.isNotEmpty() && (it.name.lowercase().contains(input) || it.address.lowercase().contains(input)) }
            obj("status" to if (hits.isEmpty()) "ZERO_RESULTS" else "OK",
                "predictions" to hits.map { p ->
                    obj("place_id" to p.id, "description" to p.address,
                        "structured_formatting" to obj("main_text" to p.name, "secondary_text" to p.address))
                })
        }
        routes.any("/maps/api/place/details/json") { req ->
            val p = data.places.firstOrNull { it.id == req.str("place_id") }
                ?: return@any obj("status" to "NOT_FOUND", "result" to null)
            obj("status" to "OK", "result" to obj("place_id" to p.id, "name" to p.name, "formatted_address" to p.address,
                "geometry" to obj("location" to obj("lat" to p.lat, "lng" to p.lng))))
        }
    }

    fun nearestPlace(state: ApiState, lat: Double, lng: Double): Place? =
        state.data.places.minByOrNull { Geo.km(lat, lng, it.lat, it.lng) }?.takeIf { Geo.km(lat, lng, it.lat, it.lng) < 3.0 }
}
