package app.imagekey

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import android.content.res.Configuration

/**
 * Convert [Uri]s to a cache key.
 */
class UriKeyer : Keyer<Uri> {

    /**
     * Appending night mode keeps day and night resource variants apart; other schemes are keyed by
     * the full URI.
     */
    override fun key(data: Uri, options: Options): String {
        // Resource URIs also carry the current night mode in their key.
        return when (data.scheme) {
            ContentResolver.SCHEME_ANDROID_RESOURCE -> "$data-${
                options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            }"
            else -> data.toString()
        }
    }
}
