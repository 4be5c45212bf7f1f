// Stand-in (local API server): one incoming call, read once, with helpers to take values from
// the JSON body, the query, form parts, path placeholders and the headers the app sends.
package localapi

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

class Req(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    private val headers: Map<String, String>,
    val bodyText: String,
    val contentType: String,
    val state: ApiState,
) {
    var params: Map<String, String> = emptyMap()

    /** The body as a JSON element (JsonNull when empty or not JSON). */
    val body: JsonElement by lazy {
        if (bodyText.isBlank()) com.google.gson.JsonNull.INSTANCE
        else try { JsonParser.parseString(bodyText) } catch (e: Exception) { com.google.gson.JsonNull.INSTANCE }
    }

    /** The body as a JSON object ({} when it is not one). */
    val json: JsonObject by lazy { if (body.isJsonObject) body.asJsonObject else JsonObject() }

    /** Form fields of a urlencoded or multipart body. */
    val form: Map<String, String> by lazy { parseForm() }

    fun header(name: String): String? = headers[name.lowercase()]?.takeIf { it.isNotEmpty() }

    fun param(name: String): String = params[name] ?: throw ApiError(400, fail("Missing path value $name", "BAD_REQUEST"))

    /** A value by name from the JSON body, then the query, the form, the path and the headers. */
    fun str(name: String): String? {
        val e = json.get(name)
        if (e != null && !e.isJsonNull) return if (e.isJsonPrimitive) e.asString else e.toString()
        return query[name] ?: form[name] ?: params[name] ?: header(name)
    }

    fun int(name: String): Int? = str(name)?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() }
    fun long(name: String): Long? = str(name)?.trim()?.let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() }
    fun double(name: String): Double? = str(name)?.trim()?.toDoubleOrNull()
    fun bool(name: String): Boolean? = str(name)?.trim()?.lowercase()?.let { it == "true" || it == "1" }

    /** The first of several names that is present. */
    fun str(vararg names: String): String? = names.firstNotNullOfOrNull { str(it) }
    fun int(vararg names: String): Int? = names.firstNotNullOfOrNull { int(it) }
    fun long(vararg names: String): Long? = names.firstNotNullOfOrNull { long(it) }
    fun double(vararg names: String): Double? = names.firstNotNullOfOrNull { double(it) }

    fun array(name: String): JsonArray = json.get(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
    fun obj(name: String): JsonObject = json.get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    /** Required value: answers 400 with an ERROR body when it is absent. */
    fun need(name: String): String = str(name)?.takeIf { it.isNotBlank() }
        ?: throw ApiError(400, fail("$name is required", "VALIDATION_ERROR"))

    val latitude: Double? get() = double("latitude", "lat")
    val longitude: Double? get() = double("longitude", "lng", "lon")

    val token: String? get() = header("token") ?: header("authorization")?.removePrefix("Bearer ")?.trim()

    /** The signed-in customer for the token header, or null. */
    val customer: Customer? get() = state.customerForToken(token)

    /** The signed-in customer; answers 401 when the token is missing or unknown. */
    fun requireCustomer(): Customer = customer
        ?: throw ApiError(401, fail("Unauthenticated: sign in first", "UNAUTHENTICATED"))

    /** The device the call comes from (the cart of a guest is kept per device). */
    val deviceId: String get() = header("deviceid") ?: header("albevo-app-device-id") ?: "device"

    /** Whose cart/state this is: the customer when signed in, else the device. */
    val owner: String get() = customer?.let { "c" + it.id } ?: "d$deviceId"

    val language: String get() = header("language") ?: "en"

    /** True for the shared module's Ktor client (it sends Accept-Charset; Retrofit does not): some paths
     *  are read by both with different response types. */
    val isKtor: Boolean get() = header("accept-charset") != null

    val page: Int get() = int("page", "page_offset", "pageNumber")?.coerceAtLeast(1) ?: 1
    val pageSize: Int get() = int("page_size", "pageSize", "per_page", "limit")?.coerceIn(1, 100) ?: 20

    private fun parseForm(): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            out.putAll(parseQuery(bodyText))
        } else if (contentType.startsWith("multipart/")) {
            val boundary = contentType.substringAfter("boundary=", "").trim('"')
            if (boundary.isNotEmpty()) {
                for (part in bodyText.split("--$boundary")) {
                    val head = part.substringBefore("\r\n\r\n", "")
                    val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
                    if (head.contains("filename=")) { out[name] = "(file)"; continue }
                    out[name] = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                }
            }
        }
        return out
    }

    companion object {
        fun read(ex: HttpExchange, state: ApiState): Req {
            val uri = ex.requestURI
            val headers = HashMap<String, String>()
            ex.requestHeaders.forEach { (k, v) -> if (v.isNotEmpty()) headers[k.lowercase()] = v[0] }
            val body = ex.requestBody.use { String(it.readBytes(), Charsets.UTF_8) }
            // "$base/api/..." on a base URL that ends in "/" comes as "//api/...", which URI reads as an authority.
            val raw = if (uri.scheme == null && uri.rawAuthority != null) "/" + uri.rawAuthority + uri.rawPath else uri.rawPath
            val path = "/" + raw.split('/').filter { it.isNotEmpty() }.joinToString("/")
            return Req(
                ex.requestMethod.uppercase(), path, parseQuery(uri.rawQuery ?: ""), headers, body,
                headers["content-type"] ?: "", state,
            )
        }

        fun parseQuery(q: String): Map<String, String> {
            val out = LinkedHashMap<String, String>()
            for (kv in q.split('&')) {
                if (kv.isEmpty()) continue
                val k = URLDecoder.decode(kv.substringBefore('='), "UTF-8")
                val v = URLDecoder.decode(kv.substringAfter('=', ""), "UTF-8")
                // A repeated name (a list, e.g. status=1&status=2) reads as its values joined by commas.
                out[k] = out[k]?.let { "$it,$v" } ?: v
            }
            return out
        }
    }
}

/** JSON writing with nulls kept: the shared module's kotlinx DTOs need every key present. */
object Json {
    val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    fun write(value: Any?): String = gson.toJson(value)

    @Suppress("UNCHECKED_CAST")
    fun map(o: JsonObject): Map<String, Any?> = gson.fromJson(o, Map::class.java) as Map<String, Any?>
}

/** An ordered JSON object. */
fun obj(vararg pairs: Pair<String, Any?>): MutableMap<String, Any?> = linkedMapOf(*pairs)

/** The shared module's envelope: {status, message, data, error}. */
fun ok(data: Any?, message: String? = null): MutableMap<String, Any?> =
    obj("status" to "SUCCESS", "message" to message, "data" to data, "error" to null)

/** The same envelope for a refusal the app shows (wrong code, empty cart, voucher that does not apply). */
fun fail(message: String, code: String = "ERROR", data: Any? = null): MutableMap<String, Any?> =
    obj("status" to "ERROR", "message" to message, "data" to data, "error" to obj("code" to code, "message" to message))

/** Older endpoints: {success, message, data}. */
fun legacy(data: Any?, success: Boolean = true, message: String? = null): MutableMap<String, Any?> =
    obj("success" to success, "message" to message, "data" to data)

/** Throws a 4xx answer with the ERROR envelope. */
fun refuse(message: String, code: String = "ERROR", http: Int = 400): Nothing = throw ApiError(http, fail(message, code), message, code)

/** Runs a rule and turns its refusal into the answer the caller's response type reads (HTTP 200). */
inline fun answering(onRefusal: (ApiError) -> Any?, block: () -> Any?): Any? =
    try { block() } catch (e: ApiError) { if (e.code == 401 || e.code == 404 && e.errorCode == "NOT_FOUND") throw e else onRefusal(e) }

/** A page of a list with the paging fields the app's paged DTOs read. */
fun <T> pageOf(items: List<T>, page: Int, size: Int): List<T> =
    items.drop((page - 1) * size).take(size)

fun money(v: Double): Double = Math.round(v * 100.0) / 100.0
