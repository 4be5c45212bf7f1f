package addressitem

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding4.ContentBinding

/**
 * Inflates one used-address row (content_item) detached from its parent, as the adapter
 * delegate's view binding.
 */
object AddressItemInflater : (LayoutInflater, ViewGroup) -> ContentBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ContentBinding =
        ContentBinding.inflate(inflater, parent, false)
}
