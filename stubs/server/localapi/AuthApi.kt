// Stand-in (local API server): sign-in by phone and one-time code (the code goes to the server's SMS
// outbox, read with LocalApiServer.lastOtp / sms), captcha variant, registration details, sign-in with a
// third-party token, phone change and logout. A verified code opens a session whose token later calls
// carry in the `token` header.
package localapi

object AuthApi : Resource {
    override fun register(routes: Routes, state: ApiState) {
        val data = state.data

        fun countryByCode(code: String?): Country? = data.countries.firstOrNull { it.code.filter(Char::isDigit) == code?.filter(Char::isDigit) }
        fun countryById(id: String?): Country? = data.countries.firstOrNull { it.id.toString() == id?.trim() }

        /** Why a phone number is refused for a country, or null. */
        fun phoneProblem(country: Country?, phone: String?): String? {
            if (country == null) return "This country is not supported"
            val digits = phone?.filter(Char::isDigit).orEmpty()
            if (digits.isEmpty()) return "Enter your phone number"
            val local = if (digits.startsWith(country.code.filter(Char::isDigit)) && digits.length > 8) digits.substring(country.code.length - 1) else digits
            if (!Regex(country.phoneRegex).matches(local)) return "Enter a valid phone number"
            return null
        }

        /** LoginWithPhoneResponse: {success, message, token, otp_sementara, customer, is_new}. */
        fun loginReply(success: Boolean, message: String?, token: String? = null, customer: Customer? = null) = obj(
            "success" to success, "message" to message, "token" to token, "otp_sementara" to null,
            "customer" to customer?.let { Views.customer(state, it) }, "is_new" to (customer?.let { if (it.isNew) 1 else 0 } ?: 0),
        )

        // ---- code request by country calling code (v3, v2 with captcha token) ----
        val requestByCode: (Req) -> Any? = { req ->
            val country = countryByCode(req.str("country_code"))
            val phone = req.str("phone")
            val problem = phoneProblem(country, phone)
            when {
                problem != null -> loginReply(false, problem)
                req.path.endsWith("otp_request_v2") && country!!.captcha && req.str("token").isNullOrBlank() ->
                    loginReply(false, "Confirm you are not a robot")
                else -> {
                    val key = state.phoneKey(country!!.code, phone!!)
                    // No text message leaves this server: sendOtp keeps the code in the state's
                    // SMS list and prints it to the console, where tests read it back. A real SMS
                    // gateway would deliver it to the phone.
                    state.sendOtp(key, "login")
                    loginReply(true, "We sent a code to ${country.code} ${phone.filter(Char::isDigit)}")
                }
            }
        }
        routes.post("/api/v3/otp_request", requestByCode)
        routes.post("/api/v3/otp_request/otp_request_v2", requestByCode)

        // ---- code request by country id (v4, captcha) -> StatusResponse ----
        val requestById: (Req) -> Any? = { req ->
            val country = countryById(req.str("country_id"))
            val phone = req.str("phone")
            val problem = phoneProblem(country, phone)
            val captcha = req.path.endsWith("/captcha")
            when {
                problem != null -> fail(problem, "INVALID_PHONE")
                country!!.captcha && !captcha -> fail("Confirm you are not a robot", "CAPTCHA_REQUIRED")
                captcha && req.str("token", "captcha").isNullOrBlank() -> fail("Captcha token missing", "CAPTCHA_FAILED")
                else -> {
                    state.sendOtp(state.phoneKey(country.code, phone!!), "login")
                    ok(null, "Code sent")
                }
            }
        }
        routes.post("/api/v4/otp_request", requestById)
        routes.post("/api/v4/otp_request/captcha", requestById)

        // ---- verification ----
        fun verify(country: Country?, phone: String?, otp: String?): Any {
            if (country == null || phone.isNullOrBlank()) return loginReply(false, "Enter your phone number")
            val key = state.phoneKey(country.code, phone)
            state.checkOtp(key, otp)?.let { return loginReply(false, it) }
            val (c, token) = state.signIn(key)
            return loginReply(true, if (c.isNew) "Welcome! Tell us your name" else "Welcome back, ${c.name}", token, c)
        }
        routes.post("/api/v3/otp_verify") { req -> verify(countryByCode(req.str("country_code")), req.str("phone"), req.str("otp")) }
        routes.post("/api/v4/otp_verify") { req -> verify(countryById(req.str("country_id")), req.str("phone"), req.str("otp")) }

        // ---- registration details after the first sign-in -> RegistrationResult {success, message} ----
        routes.post("/api/v3/otp_additional") { req ->
            val c = req.requireCustomer()
            val name = req.str("name", "full_name")?.trim().orEmpty()
            val email = req.str("email")?.trim().orEmpty()
            when {
                name.length < 2 -> obj("success" to false, "message" to "Enter your name")
                email.isNotEmpty() && !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email) -> obj("success" to false, "message" to "Enter a valid email")
                else -> {
                    c.name = name
                    if (email.isNotEmpty()) c.email = email
                    obj("success" to true, "message" to "Welcome, $name")
                }
            }
        }

        // ---- sign-in with a third-party token (plain stand-in: the token names the account) ----
        routes.post("/api/v5/google_login") { req ->
            val challenge = req.str("challenge_token")?.trim().orEmpty()
            if (challenge.isEmpty()) {
                obj("success" to false, "message" to "Sign-in was cancelled", "token" to null, "customer" to null)
            } else {
                // The challenge token is never checked with Google, as a real Google sign-in token
                // would be. Any non-empty string is accepted, and its hash alone picks the
                // account, so the same string always reaches the same account.
                val key = "google:" + Integer.toHexString(challenge.hashCode())
                val (c, token) = state.signIn(key)
                if (c.name.isBlank()) c.name = req.str("full_name")?.trim().orEmpty()
                obj("success" to true, "message" to "Welcome, ${c.name}", "token" to token, "customer" to Views.customer(state, c))
            }
        }

        // ---- change phone: code to the new number, then verify it ----
        routes.post("/api/v3/otp_request/change_phone") { req ->
            val c = req.requireCustomer()
            val country = countryByCode(req.str("country_code"))
            val phone = req.str("phone")
            val problem = phoneProblem(country, phone)
            val key = country?.let { state.phoneKey(it.code, phone.orEmpty()) }
            when {
                problem != null -> loginReply(false, problem)
                key == c.phoneKey -> loginReply(false, "This is already your phone number")
                state.customerByPhone(key!!) != null -> loginReply(false, "This phone number belongs to another account")
                else -> { state.sendOtp(key, "change_phone"); loginReply(true, "We sent a code to ${country!!.code} ${phone!!.filter(Char::isDigit)}") }
            }
        }
        routes.post("/api/v5/customers/change_phone") { req ->
            val c = req.requireCustomer()
            val country = countryByCode(req.str("country_code")) ?: return@post loginReply(false, "This country is not supported")
            val key = state.phoneKey(country.code, req.str("phone").orEmpty())
            state.checkOtp(key, req.str("otp"))?.let { return@post loginReply(false, it) }
            if (state.customerByPhone(key) != null) return@post loginReply(false, "This phone number belongs to another account")
            c.phoneKey = key
            loginReply(true, "Your phone number was changed", req.token, c)
        }

        routes.post("/api/v3/logout") { req ->
            state.signOut(req.token)
            obj("success" to true, "message" to "Signed out")
        }
    }
}
