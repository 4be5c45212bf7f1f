// Stand-in helper: starts the local API server and points the app at it through the app's own server
// setting, ServerConfigurationParam (an Int: the ordinal of the ServerConfiguration entry to use) in the
// "app_config_prefs" preferences, which com.calleria.AppConfig.loadConfiguration() and
// app.config2.ServerConfigBaseUrlProvider read. The entry for this server is the one named LOCAL; its
// hosts are the URL this helper publishes in the system property "localapi.url" (the port is chosen at
// start, so it cannot be written into the code).
package localapi

import android.content.Context

object LocalApi {
    const val PREFS = "app_config_prefs"
    const val KEY = "ServerConfigurationParam"
    const val URL_PROPERTY = "localapi.url"
    const val LOCAL_ENTRY = "LOCAL"

    /** The running server of this process (tests and the start command share one per run). */
    @Volatile
    var current: LocalApiServer? = null
        private set

    /** Starts a server on a free loopback port and points the app at it. */
    @JvmStatic
    fun start(context: Context): LocalApiServer {
        val server = LocalApiServer().start()
        point(context, server)
        return server
    }

    /** Writes the app's server setting so that the next reads of it resolve to this server. */
    @JvmStatic
    fun point(context: Context, server: LocalApiServer) {
        current = server
        System.setProperty(URL_PROPERTY, server.baseUrl)
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY, localIndex()).commit()
    }

    /** Stops the server and takes the setting back to the app's default. */
    @JvmStatic
    fun stop(context: Context) {
        current?.close()
        current = null
        System.clearProperty(URL_PROPERTY)
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY).commit()
    }

    /** The ordinal of the LOCAL entry of the app's ServerConfiguration (the shared module's, else the app's). */
    @JvmStatic
    fun localIndex(): Int {
        for (name in listOf(
            "com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.config.configurations.ServerConfiguration",
            "com.calleria.configurations.ServerConfiguration",
        )) {
            val type = try { Class.forName(name) } catch (e: ClassNotFoundException) { continue }
            type.enumConstants?.firstOrNull { (it as Enum<*>).name == LOCAL_ENTRY }?.let { return (it as Enum<*>).ordinal }
        }
        return 2
    }
}
