package scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calleria.utils.hideKeyboard

/**
 * Closes the search bar's keyboard once the list under it starts being dragged.
 */
class SearchBarScrollListener(private val searchBar: View) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            searchBar.hideKeyboard()
        }
    }
}
