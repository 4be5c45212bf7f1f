package app.util.props

/**
 * Reads the property "io.ktor.utils.io." plus key; if it is missing, not a number or blocked,
 * defaultValue is used.
 */
internal fun getIntProperty(key: String, defaultValue: Int) = try {
    System.getProperty("io.ktor.utils.io.$key")?.toIntOrNull() ?: defaultValue
} catch (_: SecurityException) {
    defaultValue
}
