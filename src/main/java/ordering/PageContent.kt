/*
 * Page content given either as inline HTML or as a URL to load; being sealed, it has only these
 * two forms.
 */
package ordering

sealed class PageContent {
    class HtmlContent(val html: String) : PageContent()
    class UrlContent(val url: String) : PageContent()
}
