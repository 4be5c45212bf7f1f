package preview

import com.albevo.feature_pre_order_preference.ui.suggestion.SuggestionCallbacks

/**
 * Callbacks for the replacement suggestion previews: the sheet is only drawn, so taps do nothing.
 */
object PreviewReplacementSuggestionActions : SuggestionCallbacks {
    override fun onClose() {}

    override fun onTryAgain() {}

    override fun onRefundSelectionChanged(isChecked: Boolean) {}

    override fun onSelectItem(id: Int) {}

    override fun onConfirm() {}

    override fun onSearch() {}
}
