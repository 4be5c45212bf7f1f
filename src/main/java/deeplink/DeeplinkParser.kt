/*
 * Turns URLs into a DeeplinkObject and exposes its processors so DeeplinkRouter can reuse them to
 * build intents.
 */
package deeplink

interface DeeplinkParser {
    val processors: List<DeeplinkProcessor>
    fun parse(url: String): DeeplinkObject
}
