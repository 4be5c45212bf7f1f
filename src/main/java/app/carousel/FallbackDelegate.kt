/*
 * Handles items that no registered delegate takes: it inflates a placeholder layout for them and,
 * when bound, reports the item together with adapterTag to Crashlytics instead of drawing any
 * content.
 */
package app.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate
import com.calleria.layoutInflaterOf
import com.calleria.ui.base.adapter.UnknownDelegateTypeException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FallbackDelegate<T : Any?>(
    private val adapterTag: String,
) : AbsFallbackAdapterDelegate<T>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = parent.layoutInflaterOf().inflate(app.base.viewmodel.R.layout.item_fallback, parent, false)
        return PlaceholderViewHolder(v)
    }

    override fun onBindViewHolder(
        items: T & Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // This runs on every bind, so a placeholder that is rebound or recycled records the same
        // item again.
        FirebaseCrashlytics.getInstance().recordException(UnknownDelegateTypeException(items, adapterTag))
    }
}
