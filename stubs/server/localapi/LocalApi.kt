// Stand-in helper: starts the local API server and points the app at it through the app's own server
// setting, ServerConfigurationParam (an Int: the ordinal of the ServerConfiguration entry to use) in the
// "app_config_prefs" preferences, which com.calleria.AppConfig.loadConfiguration() and
// app.config2.ServerConfigBaseUrlProvider read. The entry for this server is the one named LOCAL; its
// hosts are the URL this helper publishes in the system property "localapi.url" (the port is chosen at
// start, so it cannot be written into the code).
package localapi

import android.content.Context
import android.content.SharedPreferences

object LocalApi {
    const val PREFS = "app_config_prefs"
    const val LEGACY_PREFS = "ServerConfigurationPrefs"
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

    /**
     * Starts a server and publishes its URL only; call point(context) once the application exists
     * (e.g. from a test runner before the Application is created, then point in @Before).
     */
    @JvmStatic
    fun startServer(): LocalApiServer {
        val server = LocalApiServer().start()
        current = server
        System.setProperty(URL_PROPERTY, server.baseUrl)
        return server
    }

    /** Points the app at the server started by startServer(). */
    @JvmStatic
    fun point(context: Context) = point(context, current ?: error("no local API server started"))

    /** Writes the app's server setting so that the next reads of it resolve to this server. */
    @JvmStatic
    fun point(context: Context, server: LocalApiServer) {
        current = server
        System.setProperty(URL_PROPERTY, server.baseUrl)
        settingPrefs(context).edit().putInt(KEY, localIndex()).commit()
    }

    /** Stops the server and takes the setting back to the app's default. */
    @JvmStatic
    fun stop(context: Context) {
        current?.close()
        current = null
        System.clearProperty(URL_PROPERTY)
        settingPrefs(context).edit().remove(KEY).commit()
    }

    /**
     * The preferences the app reads the setting from, opened with the app's own factory: the shared
     * module's EncryptedPrefs, exactly as ServerConfigBaseUrlProvider opens them (the Retrofit side's
     * encrypted preferences of the same name share the same store). The plain preferences of that name
     * are used only in a build without that class; any failure to open the encrypted store is thrown,
     * since a value written beside it would never be read.
     */
    @JvmStatic
    fun settingPrefs(context: Context): SharedPreferences {
        val type = try {
            Class.forName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.EncryptedPrefs")
        } catch (e: ClassNotFoundException) {
            return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        }
        val companion = type.getDeclaredField("Companion").apply { isAccessible = true }.get(null)
        val create = companion.javaClass.getMethod("create", Context::class.java, String::class.java, String::class.java)
        val prefs = try {
            create.invoke(companion, context, PREFS, LEGACY_PREFS) as SharedPreferences
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
        prefs.contains(KEY)
        return prefs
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
