/*
 * Chrome client for the chat WebView that logs page console output and alerts, refuses every page
 * permission request, and serves file inputs with the system image picker. onShowFileChooser
 * stores the page's callback and launches the picker. The launcher is registered at construction
 * and reports to onFileChosen, which answers the stored callback with the chosen URI or an empty
 * array.
 */
package com.albevo.chat.ui

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts.GetContent as GetImageContract
import logging.ErrorLogger

internal class FileChooserChromeClient(activity: ComponentActivity) : WebChromeClient() {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so this client
     * has to be built early in the host's lifecycle.
     */
    private val fileChooserLauncher = activity.registerForActivityResult(
        GetImageContract(),
        ::onFileChosen
    )

    override fun onConsoleMessage(
        message: String?,
        lineNumber: Int,
        sourceID: String?
    ) {
        ErrorLogger.log("consoleLog()->: $message")
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        ErrorLogger.i("onAlert()->: $message")
        return super.onJsAlert(view, url, message, result)
    }

    /**
     * Camera, microphone and any other resource a page asks for are refused.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        request.deny()
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        this.filePathCallback = filePathCallback
        fileChooserLauncher.launch("image/*")
        // Returning true tells the WebView that the callback will be answered, which onFileChosen
        // does once the picker returns.
        return true
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        ErrorLogger.log("consoleLog()->: ${consoleMessage?.message()}")
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * A cancelled pick yields null. Answering with an empty array, rather than not answering, lets
     * the page's file input open again.
     */
    private fun onFileChosen(uri: Uri?) {
        if (uri != null) {
            filePathCallback?.onReceiveValue(arrayOf(uri))
        } else {
            filePathCallback?.onReceiveValue(emptyArray())
        }
    }
}
