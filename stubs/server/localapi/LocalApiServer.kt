// Stand-in: the local replacement of the app's API server (main, wallet, search and geocoding hosts in one).
// It listens on a loopback port chosen at start, keeps real state (ApiState) seeded from data.json and
// answers each call from that state and the request. Test source root only: never part of the app's classes.
package localapi

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class LocalApiServer(val data: ApiData = ApiData.load()) : AutoCloseable {
    val state = ApiState(data)
    private val routes = Routes()
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null

    /** Every call served, as "METHOD /path -> code", oldest first. */
    val calls: MutableList<String> = CopyOnWriteArrayList()

    init {
        Resources.all.forEach { it.register(routes, state) }
    }

    val port: Int get() = http?.address?.port ?: error("server not started")

    /** Base URL without a trailing slash, e.g. http://127.0.0.1:41234 */
    val baseUrl: String get() = "http://" + http!!.address.address.hostAddress + ":" + port

    /** The SMS messages the server has "sent" (OTP codes), oldest first, as a gateway would deliver them. */
    val sms: List<Sms> get() = synchronized(state) { state.sms.toList() }

    /** The last OTP code sent to a phone number (digits only are compared). */
    fun lastOtp(phone: String): String? = synchronized(state) { state.lastOtp(phone) }

    fun start(): LocalApiServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "local-api").apply { isDaemon = true } }
        server.executor = pool
        server.start()
        http = server
        state.baseUrl = baseUrl
        return this
    }

    override fun close() {
        http?.stop(0)
        pool?.shutdownNow()
        http = null
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val req = Req.read(exchange, state)
            val match = routes.match(req.method, req.path)
            if (match == null) {
                Reply(404, fail("No such endpoint: ${req.method} ${req.path}", "NOT_FOUND"))
            } else {
                req.params = match.second
                val result = synchronized(state) { match.first.handler(req) }
                result as? Reply ?: Reply(200, result)
            }
        } catch (e: ApiError) {
            Reply(e.code, e.body)
        } catch (e: Exception) {
            Reply(500, fail(e.toString(), "SERVER_ERROR"))
        }
        val bytes = reply.bytes()
        calls.add(exchange.requestMethod + " " + exchange.requestURI.path + " -> " + reply.code)
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        // The JDK server closes a connection idle for 30 s, while the app's client pools them longer and never retries.
        exchange.responseHeaders.add("Connection", "close")
        exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    companion object {
        /** Starts a server on a free loopback port with the default data file. */
        @JvmStatic
        fun startNew(): LocalApiServer = LocalApiServer().start()

        /** Runs the server alone until the process is stopped (prints its base URL). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = startNew()
            println("Local API listening on " + server.baseUrl)
            Thread.currentThread().join()
        }
    }
}

/** An answer with an HTTP status other than 200 (or a non-JSON body). */
class Reply(val code: Int, val body: Any?, val contentType: String = "application/json; charset=utf-8") {
    fun bytes(): ByteArray = when (body) {
        is ByteArray -> body
        null -> ByteArray(0)
        is String -> if (contentType.startsWith("application/json")) Json.write(body).toByteArray() else body.toByteArray()
        else -> Json.write(body).toByteArray()
    }
}

/** Thrown by a handler to answer with an error status and body; reason/errorCode let a handler re-shape it. */
class ApiError(val code: Int, val body: Any?, val reason: String = body.toString(), val errorCode: String = "ERROR") :
    RuntimeException(reason)

/** One group of endpoints (a resource); each registers its routes on the server's table. */
interface Resource {
    fun register(routes: Routes, state: ApiState)
}

class Route(val method: String, val pattern: List<String>, val handler: (Req) -> Any?)

/** The route table: exact segments or {name} placeholders; "*" as method answers every method. */
class Routes {
    private val list = mutableListOf<Route>()

    fun add(method: String, path: String, handler: (Req) -> Any?) {
        list.add(Route(method.uppercase(), split(path), handler))
    }

    fun get(path: String, handler: (Req) -> Any?) = add("GET", path, handler)
    fun post(path: String, handler: (Req) -> Any?) = add("POST", path, handler)
    fun put(path: String, handler: (Req) -> Any?) = add("PUT", path, handler)
    fun delete(path: String, handler: (Req) -> Any?) = add("DELETE", path, handler)
    fun any(path: String, handler: (Req) -> Any?) = add("*", path, handler)

    fun match(method: String, path: String): Pair<Route, Map<String, String>>? {
        val segs = split(path)
        var best: Pair<Route, Map<String, String>>? = null
        var bestScore = -1
        for (r in list) {
            if (r.method != "*" && r.method != method) continue
            if (r.pattern.size != segs.size) continue
            val params = HashMap<String, String>()
            var score = 0
            var ok = true
            for (i in segs.indices) {
                val p = r.pattern[i]
                if (p.startsWith("{") && p.endsWith("}")) {
                    params[p.substring(1, p.length - 1)] = java.net.URLDecoder.decode(segs[i], "UTF-8")
                } else if (p == segs[i]) {
                    score++
                } else {
                    ok = false; break
                }
            }
            if (ok && (score > bestScore || (score == bestScore && r.method != "*" && best?.first?.method == "*"))) {
                best = r to params; bestScore = score
            }
        }
        return best
    }

    private fun split(path: String) = path.split('/').filter { it.isNotEmpty() }
}

/** Registry of every resource the server serves; add a new one here. */
object Resources {
    val all: List<Resource> = listOf(
        ConfigApi, AuthApi, ProfileApi, AddressApi, HomeApi, CatalogApi, CartApi, PaymentApi, OrdersApi,
        WalletApi, LoyaltyApi, SearchApi, FavouritesApi, MultiCartApi, GroupOrderApi, CourierApi, CarApi, SupportApi,
        MoreApi, MarketplaceApi, MediaApi, MapApi,
    )
}
