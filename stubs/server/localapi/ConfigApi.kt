// Stand-in (local API server): start-up configuration: delivery zones, restricted zones, A/B tests,
// the Ramadan timer, country codes and nationalities.
package localapi

object ConfigApi : Resource {
    override fun register(routes: Routes, state: ApiState) {
        val data = state.data

        // Delivery zones (geofencing): polygons as GeoJSON ([lng, lat] pairs).
        routes.get("/api/v5/zones") { req ->
            val at = state.zoneAt(req.latitude, req.longitude)
            ok(data.zones.map { z ->
                obj("id" to z.id, "name" to z.name,
                    "polygon" to obj("type" to "Polygon", "coordinates" to listOf(z.polygon.map { listOf(it[1], it[0]) } + listOf(listOf(z.polygon[0][1], z.polygon[0][0])))),
                    "extra_delivery_fee" to z.extraDeliveryFee,
                    "is_current" to (at?.id == z.id))
            })
        }

        // Restricted zones: none are active; the usual banner names the zone the location is in.
        routes.get("/api/v5/get_active_restricted_zones") { req ->
            val z = state.zoneAt(req.latitude, req.longitude)
            ok(obj(
                "usual_zone_banner" to obj("title" to (z?.name ?: data.city), "description" to "Delivering across ${data.city}", "zone_kind" to 0),
                "restricted_zones" to emptyList<Any>(),
            ))
        }
        routes.get("/api/v5/get_active_zone_banner") { req ->
            val z = state.zoneAt(req.latitude, req.longitude)
            if (z == null) ok(obj("title" to "Outside our delivery area", "description" to "We do not deliver here yet", "zone_kind" to 2))
            else ok(obj("title" to z.name, "description" to if (z.extraDeliveryFee > 0) "Extra delivery fee ${Carts.fmt(z.extraDeliveryFee)}" else "Delivering to ${z.name}", "zone_kind" to if (z.extraDeliveryFee > 0) 1 else 0))
        }

        // A/B tests: the variant of each test, fixed per customer (or device) by a hash.
        routes.get("/api/v3/ab_configurations") { req ->
            val who = req.owner
            ok(obj("ab_tests" to data.abTests.map { t ->
                val m = LinkedHashMap(t)
                m["bucket"] = Math.floorMod((who + t["key"]).hashCode(), 100)
                m
            }))
        }

        // No Ramadan period is configured in the data, so the timer has no ranges.
        routes.get("/api/v6/ramadan_timer") { ok(emptyList<Any>()) }

        // Country calling codes (login): search, paging and the captcha switch per country.
        val countryCodes: (Req) -> Any? = { req ->
            val term = req.str("search_term")?.lowercase()?.trim().orEmpty()
            val list = data.countries.filter { term.isEmpty() || it.name.lowercase().contains(term) || it.code.contains(term) }
            val page = (req.int("page_offset") ?: 0).coerceAtLeast(0)
            val size = req.int("page_size") ?: 50
            ok(list.drop(page * size).take(size).map { c ->
                obj("id" to c.id.toString(), "name" to c.name, "name_en" to c.name, "code" to c.code,
                    "phone_regex" to c.phoneRegex, "flag_uri" to state.image("flag", c.iso), "re_captcha" to c.captcha)
            })
        }
        routes.get("/api/v1/country_codes", countryCodes)

        // Nationalities for the profile (the same path also answers the shared module's paged country list).
        routes.get("/api/v1/countries") { req ->
            if (req.query.containsKey("page_offset") || req.query.containsKey("page_size") || req.query.containsKey("search_term")) countryCodes(req)
            else ok(obj("countries" to data.countries.map { obj("name" to it.name, "code" to it.iso) }))
        }
    }
}
