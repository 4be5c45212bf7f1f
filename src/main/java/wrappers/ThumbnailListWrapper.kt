package wrappers

import androidx.compose.runtime.Immutable

/**
 * A collection's thumbnail urls as one stable value for composables (FavoritesCollectionComponent reads them by
 * index; an index past the end has no thumbnail).
 */
@Immutable
data class ThumbnailListWrapper(private val urls: List<String>) {
    fun getOrNull(index: Int): String? = urls.getOrNull(index)
}

fun List<String>.toThumbnailListWrapper(): ThumbnailListWrapper = ThumbnailListWrapper(this)
