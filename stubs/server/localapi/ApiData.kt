// Stand-in (local API server): the fixed catalogue the server starts from, read from data.json
// beside this file (zones, countries, categories, merchants, products, vouchers, banners, ...).
package localapi

import java.io.File

class ApiData {
    var city: String = ""
    var currency: String = ""
    var zones: List<Zone> = emptyList()
    var countries: List<Country> = emptyList()
    var categories: List<Category> = emptyList()
    var merchants: List<Merchant> = emptyList()
    var products: List<Product> = emptyList()
    var vouchers: List<Voucher> = emptyList()
    var banners: List<Banner> = emptyList()
    var videos: List<Video> = emptyList()
    var abTests: List<Map<String, Any?>> = emptyList()
    var carModels: List<Named> = emptyList()
    var carColors: List<Named> = emptyList()
    var supportTypes: List<Named> = emptyList()
    var rewards: List<Reward> = emptyList()
    var quests: List<Quest> = emptyList()
    var tariffs: List<Tariff> = emptyList()
    var places: List<Place> = emptyList()
    var foodCourts: List<FoodCourt> = emptyList()
    var popularTerms: List<String> = emptyList()
    var bundles: List<Bundle> = emptyList()
    var welcomeWalletBalance: Double = 0.0

    fun merchant(id: Int?): Merchant? = merchants.firstOrNull { it.id == id }
    fun product(id: Int?): Product? = products.firstOrNull { it.id == id }
    fun category(id: Int?): Category? = categories.firstOrNull { it.id == id }
    fun productsOf(merchantId: Int): List<Product> = products.filter { it.merchantId == merchantId }

    companion object {
        /** Reads data.json from the test class path, else from stubs/server/localapi/ under the working directory. */
        fun load(): ApiData {
            val text = ApiData::class.java.getResourceAsStream("/localapi/data.json")?.use { String(it.readBytes(), Charsets.UTF_8) }
                ?: File("stubs/server/localapi/data.json").takeIf { it.exists() }?.readText()
                ?: error("localapi/data.json not found")
            return Json.gson.fromJson(text, ApiData::class.java)
        }
    }
}

class Zone {
    var id: Int = 0
    var name: String = ""
    /** Corners as [lat, lng]; a point inside is served. */
    var polygon: List<List<Double>> = emptyList()
    var extraDeliveryFee: Double = 0.0

    fun contains(lat: Double, lng: Double): Boolean {
        var inside = false
        var j = polygon.size - 1
        for (i in polygon.indices) {
            val (yi, xi) = polygon[i][0] to polygon[i][1]
            val (yj, xj) = polygon[j][0] to polygon[j][1]
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside
            j = i
        }
        return inside
    }
}

class Country {
    var id: Int = 0
    var name: String = ""
    var code: String = ""
    var iso: String = ""
    var phoneRegex: String = ""
    var captcha: Boolean = false
}

/** A business category (food, grocery, ...), shown as a service box and a home menu item. */
class Category {
    var id: Int = 0
    var name: String = ""
    var englishName: String = ""
    var kind: String = ""
    var section: Int = 1
    var width: Int = 1
    var productView: String = "list"
    var subcategories: List<Named> = emptyList()
}

class Merchant {
    var id: Int = 0
    var name: String = ""
    var englishName: String = ""
    var categoryId: Int = 0
    var subcategoryId: Int = 0
    var tags: List<String> = emptyList()
    var description: String = ""
    var address: String = ""
    var phone: String = ""
    var lat: Double = 0.0
    var lng: Double = 0.0
    var rating: Double = 0.0
    var ratingCount: Int = 0
    var etaMin: Int = 20
    var etaMax: Int = 40
    var deliveryFee: Double = 0.0
    var freeDeliveryOver: Double = 0.0
    var minOrder: Double = 0.0
    var open: Boolean = true
    var selfPickup: Boolean = false
    var food: Boolean = true
    var prime: Boolean = false
    var secretMenu: Boolean = false
    /** Delivered by the merchant's own couriers (is_own_delivery), whose drivers the multi cart's tips go to. */
    var ownDelivery: Boolean = false
    var cashback: Double = 0.0
    var sections: List<Named> = emptyList()
    /** A merchant's own product view ("view": commerce page) over its category's. */
    var productView: String? = null

    /** Top-level menu sections; a section with a parentId is a subcategory of its parent. */
    val topSections: List<Named> get() = sections.filter { it.parentId == 0 }
    fun subsectionsOf(id: Int?): List<Named> = sections.filter { it.parentId != 0 && it.parentId == id }

    val businessUnitId: String get() = "bu-$id"
    val branchId: String get() = "br-$id"
}

class Product {
    var id: Int = 0
    var merchantId: Int = 0
    var sectionId: Int = 0
    var name: String = ""
    var englishName: String = ""
    var description: String = ""
    var price: Double = 0.0
    var oldPrice: Double = 0.0
    var stock: Int = 100
    var popular: Boolean = false
    var barcode: String = ""
    var tags: List<String> = emptyList()

    val productKey: String get() = "p-$id"
}

class Voucher {
    var code: String = ""
    var title: String = ""
    /** percent, fixed or free_delivery */
    var kind: String = "fixed"
    var value: Double = 0.0
    var maxDiscount: Double = 0.0
    var minOrder: Double = 0.0
    var merchantId: Int = 0
    var personal: Boolean = false
    var expires: String = ""
    /** A voucher made for one customer (loyalty redemption, quest reward); 0 = anyone. */
    var ownerId: Int = 0
}

class Banner {
    var id: Int = 0
    var name: String = ""
    /** What a tap opens: 1 merchant, 2 category, 3 product, 4 link */
    var type: Int = 1
    var itemId: Int = 0
    var place: String = "home"
}

class Video {
    var id: Int = 0
    var name: String = ""
    var productId: Int = 0
}

/** A set of products sold together at a discount (optional free items). */
class Bundle {
    var id: String = ""
    var merchantId: Int = 0
    var name: String = ""
    var description: String = ""
    var items: List<Int> = emptyList()
    var freeItems: List<Int> = emptyList()
    var discountPercent: Double = 0.0
}

class Named {
    var id: Int = 0
    var name: String = ""
    var code: String = ""
    var image: String = ""
    var parentId: Int = 0
}

class Reward {
    var id: Int = 0
    var title: String = ""
    var points: Int = 0
    var voucherValue: Double = 0.0
}

class Quest {
    var id: Int = 0
    var title: String = ""
    var description: String = ""
    var ordersNeeded: Int = 1
    var rewardPoints: Int = 0
}

class Tariff {
    var id: Int = 0
    var name: String = ""
    var base: Double = 0.0
    var perKm: Double = 0.0
    var maxWeightKg: Double = 0.0
    var minutesPerKm: Double = 3.0
}

class Place {
    var id: String = ""
    var name: String = ""
    var address: String = ""
    var lat: Double = 0.0
    var lng: Double = 0.0
}

/** A food court: merchants sharing one place on the merchants map; polygon rings of [lng, lat] points. */
class FoodCourt {
    var id: String = ""
    var name: String = ""
    var lat: Double = 0.0
    var lng: Double = 0.0
    var merchants: List<Int> = emptyList()
    var polygon: List<List<List<Double>>> = emptyList()
}
