// Stand-in (local API server): the signed-in customer's profile: data, edit, language, notification
// subscriptions and account deletion.
package localapi

/**
 * Registers profile routes whose handlers resolve the signed-in customer from the token and then
 * read or change that Customer in place. One edit lambda serves two paths. It checks the name,
 * email and phone before it writes any field. Deletion is refused while an open, uncancelled order
 * exists; otherwise the customer is flagged deleted and its sessions are dropped.
 */
object ProfileApi : Resource {
    override fun register(routes: Routes, state: ApiState) {
        // Customer: the profile itself at the top level.
        routes.post("/api/v3/customer_data") { req ->
            val c = req.requireCustomer()
            Orders.settle(state, c)
            Views.customer(state, c).also { it["success"] = true }
        }

        // Edit (multipart): name, email, gender, birthdate; the phone cannot change here.
        val update: (Req) -> Any? = { req ->
            val c = req.requireCustomer()
            val name = req.str("name")?.trim()
            val email = req.str("email")?.trim()
            val phone = req.str("phone")?.filter(Char::isDigit)
            when {
                name != null && name.length < 2 -> obj("success" to false, "message" to "Enter your name", "error" to "name", "customer" to Views.customer(state, c))
                !email.isNullOrEmpty() && !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email) ->
                    obj("success" to false, "message" to "Enter a valid email", "error" to "email", "customer" to Views.customer(state, c))
                !phone.isNullOrEmpty() && !(c.countryCode.filter(Char::isDigit) + c.phone).endsWith(phone) && phone != c.phone ->
                    obj("success" to false, "message" to "Change your phone number with a verification code", "error" to "phone", "customer" to Views.customer(state, c))
                else -> {
                    name?.let { c.name = it }
                    email?.let { c.email = it }
                    req.str("gender")?.let { c.gender = it }
                    req.str("birthdate")?.let { c.birthdate = it }
                    req.str("countryId")?.let { id -> state.data.countries.firstOrNull { it.id.toString() == id }?.let { c.nationality = it.name } }
                    obj("success" to true, "message" to "Profile updated", "error" to null, "customer" to Views.customer(state, c))
                }
            }
        }
        routes.post("/api/v3/update_profile", update)
        routes.post("/api/v5/update_profile", update)

        routes.put("/api/v3/update_language") { req ->
            val c = req.requireCustomer()
            val lang = req.str("language", "lang")?.lowercase()
            if (lang == null || lang !in setOf("en", "ar")) refuse("Unsupported language", "UNSUPPORTED_LANGUAGE")
            c.language = lang
            ok(obj("language" to lang))
        }

        // Deleting the account ends every session; the phone can sign up again as a new customer.
        routes.delete("/api/v5/customers") { req ->
            val c = req.requireCustomer()
            val open = state.orders.filter { it.customerId == c.id && it.isOpen(state.now()) && !it.cancelled }
            if (open.isNotEmpty()) return@delete obj("success" to false, "message" to "You have an order in progress (#${open.first().id})")
            c.deleted = true
            state.sessions.values.removeAll { it == c.id }
            obj("success" to true, "message" to "Your account was deleted")
        }

        routes.get("/api/v5/subscription") { req ->
            val c = req.requireCustomer()
            obj("status" to "SUCCESS", "message" to null, "data" to LinkedHashMap<String, Any?>(c.subscriptions))
        }
        routes.post("/api/v5/subscription/{code}/status") { req ->
            val c = req.requireCustomer()
            val code = req.param("code")
            if (code !in c.subscriptions) refuse("Unknown subscription $code", "NOT_FOUND", 404)
            c.subscriptions[code] = req.bool("subscribe") ?: refuse("subscribe is required", "VALIDATION_ERROR")
            ok(LinkedHashMap<String, Any?>(c.subscriptions))
        }
    }
}
