package deeplink

/**
 * Runs a URL through a list of [DeeplinkProcessor]s and returns the first non-null result.
 */
class ChainedDeeplinkParser(
    override val processors: List<DeeplinkProcessor>
) : DeeplinkParser {

    override fun parse(url: String): DeeplinkObject {
        return try {
            val normalizedUrl = url.normalizeHashInPath()
            processors.firstNotNullOfOrNull { it.process(normalizedUrl) }
                ?: DeeplinkObject.UnknownDeeplink
        } catch (_: Exception) {
            // Any exception thrown by a processor ends the whole chain, so later processors are
            // never tried.
            DeeplinkObject.UnknownDeeplink
        }
    }

    // Collapses hash-routed segments ("/#/") into plain path separators
    private fun String.normalizeHashInPath(): String =
        replace("/#/", "/")
}
