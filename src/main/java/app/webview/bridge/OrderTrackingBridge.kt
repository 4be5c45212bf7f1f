/*
 * Exposes methods that a WebView page can call from JavaScript, each forwarding its argument to a
 * callback supplied by whoever creates the bridge.
 */
package app.webview.bridge

import android.webkit.JavascriptInterface

class OrderTrackingBridge(
    private val copyToClipboard: (String) -> Unit,
    private val openSupportChat: (Int) -> Unit,
    private val callDriverInMobile: (String) -> Unit,
    private val closeScreen: () -> Unit,
    private val onErrorCallback: () -> Unit,
) {

    /**
     * JavaScript calls arrive on a WebView background thread, so callbacks touching UI must switch
     * to the main thread themselves.
     */
    @JavascriptInterface
    fun copyToClipboard(text: String) {
        copyToClipboard.invoke(text)
    }

    /**
     * The page calls this as openChatV2, so renaming the method breaks that call.
     */
    @JavascriptInterface
    fun openChatV2(orderId: Int) {
        openSupportChat(orderId)
    }

    @JavascriptInterface
    fun callDriver(phone: String) {
        callDriverInMobile(phone)
    }

    @JavascriptInterface
    fun closeOrderTracking() {
        closeScreen()
    }

    @JavascriptInterface
    fun onError() {
        onErrorCallback()
    }
}
