/*
 * Exposes to the chat page's JavaScript a set of calls that read and write chat state kept in
 * ChatPreferences. It also returns the user and contact reason as JSON and triggers the clear and
 * close actions supplied by the host. Getters and setters for agent info, messages, sequence and
 * session data share the same preference fields, so values the page stores persist beyond the page
 * itself. Every call is logged through ErrorLogger.
 */
package com.albevo.chat.ui

import android.webkit.JavascriptInterface
import app.chat.storage.ChatPreferences
import com.google.gson.Gson
import com.albevo.chat.ui.argument.ContactReason
import com.albevo.chat.ui.argument.SalesforceUser
import logging.ErrorLogger

/**
 * WebView calls these methods on its own background thread, not on the main thread.
 */
internal class JavascriptBridge(
    private val onCloseAction: () -> Unit,
    private val onClearAction: () -> Unit,
    private val preference: ChatPreferences,
    private val gson: Gson,
    private val salesforceUser: SalesforceUser?,
    private val contactReason: ContactReason?,
) {

    @Suppress("unused")
    @JavascriptInterface
    fun getAgentInfo(): String? {
        val info = preference.agentInfo
        ErrorLogger.log("getAgentInfo()-> $info")
        return info
    }

    @Suppress("unused")
    @JavascriptInterface
    fun getContactReason(): String? {
        // A null contactReason serialises to the JSON text null, so the page receives the string
        // "null".
        val contactReason = gson.toJson(contactReason)
        ErrorLogger.log("getContactReason()-> $contactReason")
        return contactReason
    }

    @Suppress("unused")
    @JavascriptInterface
    fun getMessageList(): String? {
        val messages = preference.messages

        ErrorLogger.log("getMessageList()-> $messages")

        return messages
    }

    @Suppress("unused")
    @JavascriptInterface
    fun getSequence(): String? {
        val sequence = preference.sequence
        ErrorLogger.log("getSequence()-> $sequence")
        return sequence
    }

    @Suppress("unused")
    @JavascriptInterface
    fun getSessionData(): String? {
        // Only the method name is logged here, unlike the earlier getters, which include the
        // value.
        val sessionData = preference.sessionData
        ErrorLogger.log("getSessionData()")
        return sessionData
    }

    @Suppress("unused")
    @JavascriptInterface
    fun getUserInfo(): String {
        // As with the contact reason, a null user is returned as the text "null".
        val userInfo = gson.toJson(salesforceUser)
        ErrorLogger.log("getUserInfo()")

        return userInfo
    }

    @Suppress("UNUSED")
    @JavascriptInterface
    fun onClear() {
        ErrorLogger.log("onClear()")
        onClearAction.invoke()
    }

    @Suppress("UNUSED")
    @JavascriptInterface
    fun onClearAndClose() {
        ErrorLogger.log("onClearAndClose()")
        onClear()
        onClose()
    }

    @Suppress("UNUSED")
    @JavascriptInterface
    fun onClose() {
        ErrorLogger.log("onClose()")
        onCloseAction.invoke()
    }

    @Suppress("UNUSED")
    @JavascriptInterface
    fun setAgentInfo(agentInfo: String) {
        ErrorLogger.log("setAgentInfo()-> $agentInfo")
        preference.agentInfo = agentInfo
    }

    @Suppress("UNUSED")
    @JavascriptInterface
    fun setMessageList(messages: String) {
        ErrorLogger.log("setMessageList()-> $messages")
        preference.messages = messages
    }

    @Suppress("UNUSED")
    @JavascriptInterface
    fun setSequence(sequence: String) {
        ErrorLogger.log("setSequence()-> $sequence")
        preference.sequence = sequence
    }

    @Suppress("UNUSED")
    @JavascriptInterface
    fun setSessionData(sessionData: String?) {
        ErrorLogger.log("setSessionData()")
        preference.sessionData = sessionData
    }

    companion object
}
