// Stand-in (local API server): the server's live state (accounts, sessions, OTP codes, addresses,
// favourites, carts, orders, wallets, points, ...) and the rules shared by several resources.
// Every handler runs under a lock on this object.
package localapi

import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class ApiState(val data: ApiData) {
    var baseUrl: String = ""
    private val random = SecureRandom()

    // ---- clock: real time plus what a test moved it on by (order statuses follow it) ----
    private var offsetSeconds = 0L
    fun now(): Instant = Instant.now().plusSeconds(offsetSeconds)
    fun advanceMinutes(minutes: Long) { offsetSeconds += minutes * 60 }
    fun iso(t: Instant): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(t.atOffset(ZoneOffset.UTC))
    fun stamp(t: Instant): String = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(t.atOffset(ZoneOffset.UTC))

    // ---- ids ----
    private var nextId = 1000
    fun newId(): Int = ++nextId
    fun newToken(): String = (1..32).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")

    // ---- accounts, sessions and the SMS gateway ----
    val customers = LinkedHashMap<Int, Customer>()
    val sessions = HashMap<String, Int>()
    val otps = HashMap<String, Otp>()
    val sms = mutableListOf<Sms>()

    fun phoneKey(countryCode: String?, phone: String): String {
        val cc = (countryCode ?: "").filter { it.isDigit() }
        var p = phone.filter { it.isDigit() }
        if (cc.isNotEmpty() && p.startsWith(cc) && p.length > cc.length + 6) p = p.substring(cc.length)
        return "$cc:$p"
    }

    fun customerByPhone(key: String): Customer? = customers.values.firstOrNull { !it.deleted && it.phoneKey == key }

    fun customerForToken(token: String?): Customer? =
        token?.let { sessions[it] }?.let { customers[it] }?.takeIf { !it.deleted }

    /** Sends a new 4-digit code to the phone (replacing an earlier one) and returns it. */
    fun sendOtp(key: String, purpose: String): String {
        val code = String.format("%04d", random.nextInt(10000))
        otps[key] = Otp(code, now().plusSeconds(300), 0, purpose)
        val message = Sms(key.substringAfter(':'), key.substringBefore(':'), "Your verification code is $code", code, now())
        sms.add(message)
        println("[local-api sms] +${message.countryCode} ${message.phone}: ${message.text}")
        return code
    }

    fun lastOtp(phone: String): String? {
        val digits = phone.filter { it.isDigit() }
        return sms.lastOrNull { (it.countryCode + it.phone).endsWith(digits) || it.phone == digits }?.code
    }

    /** Checks a code: null when it is right (the code is used up), else why it is refused. */
    fun checkOtp(key: String, code: String?): String? {
        val otp = otps[key] ?: return "Request a verification code first"
        if (now().isAfter(otp.expires)) { otps.remove(key); return "The verification code has expired" }
        if (otp.attempts >= 5) { otps.remove(key); return "Too many attempts, request a new code" }
        if (code == null || code.trim() != otp.code) { otp.attempts++; return "The verification code is not correct" }
        otps.remove(key)
        return null
    }

    /** Finds or creates the account for a verified phone and opens a session for it. */
    fun signIn(key: String): Pair<Customer, String> {
        val c = customerByPhone(key) ?: Customer(newId(), key).also {
            it.createdAt = now()
            customers[it.id] = it
            wallet(it).balance = data.welcomeWalletBalance
            if (data.welcomeWalletBalance > 0) wallet(it).history.add(
                WalletEntry(newId(), "Welcome credit", data.welcomeWalletBalance, data.welcomeWalletBalance, now(), "change in wallet"))
        }
        val token = newToken()
        sessions[token] = c.id
        return c to token
    }

    fun signOut(token: String?) { token?.let { sessions.remove(it) } }

    // ---- addresses ----
    val addresses = HashMap<Int, MutableList<Address>>()
    fun addressesOf(c: Customer): MutableList<Address> = addresses.getOrPut(c.id) { mutableListOf() }
    fun address(c: Customer, id: Int?): Address? = addressesOf(c).firstOrNull { it.id == id }

    fun zoneAt(lat: Double?, lng: Double?): Zone? =
        if (lat == null || lng == null) null else data.zones.firstOrNull { it.contains(lat, lng) }

    // ---- favourites ----
    val favouriteMerchants = HashMap<String, LinkedHashSet<Int>>()
    val favouriteProducts = HashMap<String, LinkedHashSet<Int>>()
    fun favMerchants(owner: String) = favouriteMerchants.getOrPut(owner) { LinkedHashSet() }
    fun favProducts(owner: String) = favouriteProducts.getOrPut(owner) { LinkedHashSet() }

    // ---- wallets and points ----
    val wallets = HashMap<Int, Wallet>()
    fun wallet(c: Customer): Wallet = wallets.getOrPut(c.id) { Wallet() }

    val points = HashMap<Int, PointsAccount>()
    fun pointsOf(c: Customer): PointsAccount = points.getOrPut(c.id) { PointsAccount() }

    fun addPoints(c: Customer, amount: Int, title: String) {
        if (amount == 0) return
        val acc = pointsOf(c)
        acc.balance += amount
        acc.history.add(PointsEntry(newId(), title, amount, acc.balance, now()))
    }

    /** Moves money in or out of a wallet; refuses when the balance would go below zero. */
    fun walletMove(c: Customer, amount: Double, title: String, kind: String): WalletEntry {
        val w = wallet(c)
        if (w.balance + amount < -0.0001) refuse("Insufficient wallet balance", "INSUFFICIENT_BALANCE")
        w.balance = money(w.balance + amount)
        val e = WalletEntry(newId(), title, money(amount), w.balance, now(), kind)
        w.history.add(e)
        return e
    }

    // ---- carts and orders (rules in Carts.kt and Orders.kt) ----
    val carts = HashMap<String, Cart>()
    val orders = mutableListOf<Order>()
    fun cartOf(owner: String): Cart = carts.getOrPut(owner) { Cart(owner) }
    fun order(id: Int?): Order? = orders.firstOrNull { it.id == id }

    // ---- vouchers made for customers (points redemption, quest rewards) ----
    val issuedVouchers = mutableListOf<Voucher>()
    fun vouchers(): List<Voucher> = data.vouchers + issuedVouchers

    fun issueVoucher(c: Customer, title: String, value: Double): Voucher = Voucher().also {
        it.code = "R" + newToken().take(6).uppercase(); it.title = title; it.kind = "fixed"; it.value = value
        it.personal = true; it.ownerId = c.id; it.expires = stamp(now().plusSeconds(90L * 86400)).substring(0, 10)
        issuedVouchers.add(it)
    }

    // ---- small per-resource state ----
    val devices = HashMap<String, String>()
    val cards = HashMap<Int, MutableList<SavedCard>>()
    val hiddenOrders = HashSet<Int>()
    val arrivedOrders = HashSet<Int>()
    /** Orders whose after-order flash sale the customer ended. */
    val endedFlashSales = HashSet<Int>()

    // ---- extra state other resources keep: one object per class (give it a class of its own), made on first use ----
    val stores = HashMap<Class<*>, Any>()
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> store(type: Class<T>, create: () -> T): T = stores.getOrPut(type, create) as T
    inline fun <reified T : Any> store(noinline create: () -> T): T = store(T::class.java, create)

    /** A placeholder image URL the server itself serves (a plain coloured square). */
    fun image(kind: String, id: Any): String = "$baseUrl/img/$kind-$id.png"
}

class Customer(val id: Int, var phoneKey: String) {
    var name: String = ""
    var email: String = ""
    var gender: String? = null
    var birthdate: String? = null
    var nationality: String? = null
    var language: String = "en"
    var deleted = false
    var createdAt: Instant = Instant.EPOCH
    /** The loyalty test groups the customer is in (the profile's available_loyalty_test_features); every customer collects points. */
    val loyaltyTestFeatures = mutableListOf("loyalty_points")
    var subscriptions = linkedMapOf(
        "email" to true, "marketing_push_notifications" to true, "order_push_notifications" to true,
        "sms" to true, "whatsapp" to false, "favorite_merchant_push_notifications" to true,
    )

    val countryCode: String get() = "+" + phoneKey.substringBefore(':')
    val phone: String get() = phoneKey.substringAfter(':')
    val isNew: Boolean get() = name.isBlank()
}

class Otp(val code: String, val expires: Instant, var attempts: Int, val purpose: String)

/** One message the SMS gateway delivered. */
class Sms(val phone: String, val countryCode: String, val text: String, val code: String, val at: Instant)

class Address(val id: Int) {
    var name: String = ""
    var address: String = ""
    var lat: Double = 0.0
    var lng: Double = 0.0
    var phone: String = ""
    var fullName: String = ""
    var notes: String = ""
    var locationType: Int = 1
    var contactMethod: Int = 1
    /** Detail lines by the app's AddressDetailLabel type (0 building number, 5 apartment, ...). */
    val details = LinkedHashMap<Int, String>()
    var zoneNumber: String = ""
    var streetNumber: String = ""
    var createdAt: Instant = Instant.EPOCH
    var updatedAt: Instant = Instant.EPOCH
}

class Wallet {
    var balance: Double = 0.0
    val history = mutableListOf<WalletEntry>()
}

class WalletEntry(val id: Int, val title: String, val amount: Double, val balanceAfter: Double, val at: java.time.Instant, val kind: String)

class PointsAccount {
    var balance: Int = 0
    val history = mutableListOf<PointsEntry>()
    val claimedQuests = mutableSetOf<Int>()
    val joinedQuests = mutableSetOf<Int>()
}

class PointsEntry(val id: Int, val title: String, val amount: Int, val balanceAfter: Int, val at: Instant)
