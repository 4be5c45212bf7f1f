// Stand-in (local API server): the cart, its totals and voucher rules, and orders whose status moves
// on with the server's clock. Shared by the single-merchant cart, the multi-merchant cart, group orders
// and order history.
package localapi

import java.time.Duration
import java.time.Instant

class Cart(val owner: String) {
    var id: Int = 0
    var merchantId: Int? = null
    val items = mutableListOf<CartItem>()
    var voucher: String? = null
    var tip: Double = 0.0
    var cutlery: Boolean = false
    var note: String = ""
    var paymentType: String = "cash"
    var addressId: Int? = null
    var pickup: Boolean = false
    var gift: Map<String, Any?>? = null
    var scheduledAt: String? = null

    fun clear() {
        merchantId = null; items.clear(); voucher = null; tip = 0.0; cutlery = false; note = ""; gift = null; scheduledAt = null
    }
}

class CartItem(val productId: Int, var quantity: Int, var note: String = "") {
    var addedBy: Int? = null
    /** The customer's choice should the item be missing: 0 not chosen, 1 remove and refund, 2 replace with [replacementProductId]. */
    var replacementStatus: Int = 0
    var replacementProductId: String? = null
}

class Totals(
    val subtotal: Double,
    val deliveryFee: Double,
    val smallOrderFee: Double,
    val discount: Double,
    val tip: Double,
    val voucherError: String?,
) {
    val total: Double get() = money(subtotal + deliveryFee + smallOrderFee + tip - discount)
}

object Carts {
    /** Why a voucher does not apply to a merchant and subtotal, or null when it does. */
    fun voucherProblem(state: ApiState, code: String, merchant: Merchant?, subtotal: Double, customer: Customer?): String? {
        val v = state.vouchers().firstOrNull { it.code.equals(code.trim(), ignoreCase = true) }
            ?: return "Voucher $code does not exist"
        if (v.ownerId != 0 && v.ownerId != customer?.id) return "Voucher ${v.code} belongs to another customer"
        if (v.expires.isNotEmpty() && state.stamp(state.now()).substring(0, 10) > v.expires) return "Voucher ${v.code} has expired"
        if (v.merchantId != 0 && v.merchantId != merchant?.id) return "Voucher ${v.code} is not valid for this merchant"
        if (subtotal < v.minOrder) return "Voucher ${v.code} needs a minimum order of ${fmt(v.minOrder)}"
        if (customer != null && state.orders.any { it.customerId == customer.id && it.voucher == v.code && !it.cancelled })
            return "Voucher ${v.code} has already been used"
        return null
    }

    fun voucher(state: ApiState, code: String?) = code?.let { c -> state.vouchers().firstOrNull { it.code.equals(c, true) } }

    /** Subtotal, fees, discount and total of a merchant's items for an address. */
    fun totals(state: ApiState, merchant: Merchant?, lines: List<Pair<Product, Int>>, voucherCode: String?, tip: Double,
               customer: Customer?, address: Address?, pickup: Boolean): Totals {
        val subtotal = money(lines.sumOf { it.first.price * it.second })
        if (merchant == null || lines.isEmpty()) return Totals(0.0, 0.0, 0.0, 0.0, 0.0, null)
        val zone = address?.let { state.zoneAt(it.lat, it.lng) }
        var delivery = when {
            pickup -> 0.0
            merchant.freeDeliveryOver > 0 && subtotal >= merchant.freeDeliveryOver -> 0.0
            else -> merchant.deliveryFee + (zone?.extraDeliveryFee ?: 0.0)
        }
        val smallOrder = if (subtotal < merchant.minOrder) money(merchant.minOrder - subtotal) else 0.0
        var discount = 0.0
        var problem: String? = null
        if (!voucherCode.isNullOrBlank()) {
            problem = voucherProblem(state, voucherCode, merchant, subtotal, customer)
            val v = voucher(state, voucherCode)
            if (problem == null && v != null) {
                when (v.kind) {
                    "percent" -> discount = (subtotal * v.value / 100.0).let { if (v.maxDiscount > 0) minOf(it, v.maxDiscount) else it }
                    "free_delivery" -> { discount = delivery }
                    else -> discount = minOf(v.value, subtotal)
                }
            }
        }
        return Totals(subtotal, money(delivery), smallOrder, money(discount), money(tip.coerceAtLeast(0.0)), problem)
    }

    fun totals(state: ApiState, cart: Cart, customer: Customer?): Totals {
        val merchant = state.data.merchant(cart.merchantId)
        val lines = cart.items.mapNotNull { i -> state.data.product(i.productId)?.let { it to i.quantity } }
        val address = customer?.let { state.address(it, cart.addressId) }
        return totals(state, merchant, lines, cart.voucher, cart.tip, customer, address, cart.pickup)
    }

    /** Sets a product's quantity in a cart (0 removes it). A product of another merchant replaces the cart. */
    fun setQuantity(state: ApiState, cart: Cart, productId: Int, quantity: Int, note: String? = null) {
        val p = state.data.product(productId) ?: refuse("Product $productId does not exist", "PRODUCT_NOT_FOUND", 404)
        if (quantity > 0 && p.stock <= 0) refuse("${p.name} is out of stock", "OUT_OF_STOCK")
        if (quantity > p.stock) refuse("Only ${p.stock} of ${p.name} left", "NOT_ENOUGH_STOCK")
        if (cart.merchantId != null && cart.merchantId != p.merchantId && quantity > 0) {
            cart.clear()
        }
        val line = cart.items.firstOrNull { it.productId == productId }
        when {
            quantity <= 0 -> cart.items.removeAll { it.productId == productId }
            line == null -> cart.items.add(CartItem(productId, quantity, note ?: ""))
            else -> { line.quantity = quantity; if (note != null) line.note = note }
        }
        cart.merchantId = if (cart.items.isEmpty()) null else p.merchantId
        if (cart.items.isEmpty()) cart.voucher = null
    }

    fun fmt(v: Double): String = String.format(java.util.Locale.US, "%.2f", v)
}

class OrderLine(val productId: Int, val name: String, val price: Double, var quantity: Int, val note: String)

class Order(val id: Int, val customerId: Int, val merchantId: Int, val createdAt: Instant) {
    val lines = mutableListOf<OrderLine>()
    var subtotal = 0.0
    var deliveryFee = 0.0
    var smallOrderFee = 0.0
    var discount = 0.0
    var tip = 0.0
    var voucher: String? = null
    var paymentType = "cash"
    var cardId: Int? = null
    var paid = false
    var pickup = false
    /** A drive-thru pickup: the customer waits in the car and says "I'm here". */
    var driveThru = false
    /** What the customer told the courier about their car ("help us find you"). */
    var carDetail: String? = null
    var addressId: Int? = null
    var addressText = ""
    var lat = 0.0
    var lng = 0.0
    var note = ""
    var cancelled = false
    var cancelReason: String? = null
    var cancelledAt: Instant? = null
    /** When the shopper found lines of this order out of stock: the customer then has [Orders.CHOICE_MINUTES] to choose for them. */
    var stockOutAt: Instant? = null
    /** The customer's choice for each out-of-stock line (by its product id): null refunds it, else the product id that replaces it. */
    val replacementChoices = HashMap<Int, Int?>()
    var rating: Int? = null
    var ratingComment: String? = null
    var ratedAt: Instant? = null
    var refunded = 0.0
    var groupId: Int? = null
    var multiCartId: Int? = null
    var scheduledSlot: String? = null
    var pointsGiven = false

    val total: Double get() = money(subtotal + deliveryFee + smallOrderFee + tip - discount)

    /** 1 placed, 2 accepted, 3 preparing, 4 on the way, 5 delivered, 6 cancelled. */
    fun statusCode(now: Instant): Int {
        if (cancelled) return 6
        val m = Duration.between(createdAt, now).toMinutes()
        return when {
            m < 1 -> 1
            m < 5 -> 2
            m < 15 -> 3
            m < 30 -> 4
            else -> 5
        }
    }

    fun status(now: Instant): String = STATUS[statusCode(now)]

    fun isOpen(now: Instant) = statusCode(now) < 5

    fun minutesLeft(now: Instant): Int = if (statusCode(now) >= 5) 0 else (30 - Duration.between(createdAt, now).toMinutes()).toInt().coerceAtLeast(1)

    companion object {
        val STATUS = listOf("", "placed", "accepted", "preparing", "on_the_way", "delivered", "cancelled")
    }
}

object Orders {
    /** Minutes the customer has to choose replacements for out-of-stock lines. */
    const val CHOICE_MINUTES = 5L

    /** The shopper finds [productId] out of stock while picking [o]: the store's stock of it is gone and the customer is asked to choose. */
    fun stockOut(state: ApiState, o: Order, productId: Int) {
        state.data.product(productId)?.stock = 0
        o.stockOutAt = state.now()
    }

    /** The end of the time to choose for [o]'s out-of-stock lines as the app reads it: Doha's wall-clock time written as epoch seconds. */
    fun choiceDeadline(o: Order): Long? = o.stockOutAt?.plusSeconds(CHOICE_MINUTES * 60)?.atZone(java.time.ZoneId.of("Asia/Qatar"))
        ?.toLocalDateTime()?.toEpochSecond(java.time.ZoneOffset.UTC)

    /** The lines of [o] whose product is out of stock now. */
    fun stockOutLines(state: ApiState, o: Order) = o.lines.filter { (state.data.product(it.productId)?.stock ?: 0) <= 0 }

    /** Turns a cart into an order: refuses an empty cart, a closed merchant, a missing address or a voucher that does not apply. */
    fun place(state: ApiState, customer: Customer, cart: Cart, paymentType: String?): Order {
        val merchant = state.data.merchant(cart.merchantId)
        if (cart.items.isEmpty() || merchant == null) refuse("Your cart is empty", "EMPTY_CART")
        if (!merchant.open) refuse("${merchant.name} is closed now", "MERCHANT_CLOSED")
        val address = state.address(customer, cart.addressId) ?: state.addressesOf(customer).lastOrNull()
        if (!cart.pickup && address == null) refuse("Add a delivery address first", "ADDRESS_REQUIRED")
        if (!cart.pickup && address != null && state.zoneAt(address.lat, address.lng) == null)
            refuse("We do not deliver to this address yet", "OUT_OF_ZONE")
        val t = Carts.totals(state, merchant, cart.items.mapNotNull { i -> state.data.product(i.productId)?.let { it to i.quantity } },
            cart.voucher, cart.tip, customer, address, cart.pickup)
        if (t.voucherError != null) refuse(t.voucherError, "VOUCHER_NOT_APPLICABLE")
        for (i in cart.items) {
            val p = state.data.product(i.productId)!!
            if (p.stock < i.quantity) refuse("${p.name} is out of stock", "OutOfStock")
        }
        val order = Order(state.newId(), customer.id, merchant.id, state.now())
        cart.items.forEach { i ->
            val p = state.data.product(i.productId)!!
            order.lines.add(OrderLine(p.id, p.name, p.price, i.quantity, i.note))
        }
        order.subtotal = t.subtotal; order.deliveryFee = t.deliveryFee; order.smallOrderFee = t.smallOrderFee
        order.discount = t.discount; order.tip = t.tip; order.voucher = cart.voucher?.uppercase()
        order.pickup = cart.pickup; order.note = cart.note
        order.paymentType = (paymentType ?: cart.paymentType).lowercase()
        address?.let { order.addressId = it.id; order.addressText = it.address; order.lat = it.lat; order.lng = it.lng }
        when (order.paymentType) {
            "wallet" -> { state.walletMove(customer, -order.total, "Order #${order.id}", "payment"); order.paid = true }
            "cash", "cod" -> order.paid = false
            else -> order.paid = false // card / google pay: paid through the payment endpoints
        }
        state.orders.add(order)
        cart.clear()
        return order
    }

    /** Cancels an order that the merchant has not started preparing; wallet payments are refunded. */
    fun cancel(state: ApiState, customer: Customer, orderId: Int?, reason: String?): Order {
        val o = state.order(orderId)?.takeIf { it.customerId == customer.id } ?: refuse("Order $orderId not found", "ORDER_NOT_FOUND", 404)
        if (o.cancelled) refuse("Order ${o.id} is already cancelled", "ALREADY_CANCELLED")
        if (o.statusCode(state.now()) >= 3) refuse("Order ${o.id} is being prepared and can no longer be cancelled", "CANNOT_CANCEL")
        o.cancelled = true; o.cancelReason = reason; o.cancelledAt = state.now()
        if (o.paid && o.paymentType == "wallet") { state.walletMove(customer, o.total, "Refund for order #${o.id}", "refund"); o.refunded = o.total }
        return o
    }

    /** Gives the loyalty points of delivered orders once (1 point per whole unit spent). */
    fun settle(state: ApiState, customer: Customer) {
        val now = state.now()
        for (o in state.orders) {
            if (o.customerId == customer.id && !o.pointsGiven && o.statusCode(now) == 5) {
                o.pointsGiven = true
                state.addPoints(customer, o.subtotal.toInt(), "Order #${o.id}")
                state.data.merchant(o.merchantId)?.takeIf { it.cashback > 0 && o.paymentType != "cash" }?.let { m ->
                    state.walletMove(customer, money(o.subtotal * m.cashback / 100.0), "Cashback for order #${o.id}", "cashback")
                }
            }
        }
    }
}
