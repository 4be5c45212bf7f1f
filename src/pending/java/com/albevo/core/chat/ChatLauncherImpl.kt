/*
 * Opens a support chat for the stored user profile, using either native Salesforce SDK chat or web
 * chat depending on the type ChatTypeResolver derives from the feature manager. The native path
 * shares state through SalesforceChatInstanceHolder. It starts a new session only when no chat is
 * active, and it stores the client once the session starts so later launches reopen that chat.
 * Each failure goes through handleFailure, which logs it, passes it to the caller's optional
 * callback and records it in Crashlytics.
 */
package com.albevo.core.chat

import android.content.Context
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import chatconfig.ChatConfigSource
import com.calleria.store.UserStore
import com.calleria.utils.NotificationUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.salesforce.android.chat.ui.ChatUI
import com.albevo.chat.ui.argument.SalesforceChatArgs
import com.albevo.chat.ui.argument.SalesforceUser
import com.albevo.core.chat.salesforce.SalesforceChatFactory
import com.albevo.core.chat.salesforce.SalesforceChatInstanceHolder
import com.albevo.core.chat.salesforce.SalesforceChatSettings
import com.albevo.featuretoggle.FeatureManager
import logger.ErrorLogger
import webchat.SalesforceChatLauncher

class ChatLauncherImpl(
    private val context: Context,
    private val userStore: UserStore,
    private val salesforceChatInstanceHolder: SalesforceChatInstanceHolder,
    private val featureManager: FeatureManager,
    private val salesforceNewChatUrlProvider: SalesforceNewChatUrlProvider,
) : ChatLauncher {

    override fun cleanUp() {
        deleteChatNotificationChannel()
    }

    /**
     * Builds ChatArgs from the stored profile and language, then dispatches by chat type. With no
     * profile, neither path runs and only the failure is reported.
     */
    override fun launch(chatContext: ChatContext) {
        val user = userStore.getProfileInfo()
        if (user != null) {
            val chatArgs = ChatArgs(
                user.id,
                user.name,
                user.phone,
                user.email,
                userStore.getLanguageOrEnglish(),
                chatContext.orderId
            )
            when (ChatTypeResolver.resolve(featureManager)) {
                ChatType.SALESFORCE_NATIVE -> openSalesforceNativeChat(chatContext, chatArgs)
                ChatType.SALESFORCE_WEB -> openSalesforceWebChat(
                    chatContext.activity,
                    chatContext.orderId,
                    chatContext.feedback
                )
            }
        } else {
            val failure =
                IllegalStateException("Unable to open chat: user profile is null")
            handleFailure(chatContext.onFailure, failure)
        }
    }

    private fun openSalesforceNativeChat(chatContext: ChatContext, chatArgs: ChatArgs) {
        // Builds new SDK settings from ChatConfigSource only when no chat is active. Otherwise it
        // asks the holder to reopen the existing chat.
        if (!salesforceChatInstanceHolder.hasActiveChat()) {
            val config = featureManager.getConfig(ChatConfigSource::class.java)
            val salesforceChatFactory = SalesforceChatFactory()
            val salesforceChatConfig = SalesforceChatSettings(
                config.liveAgentPod,
                config.orgId,
                config.deploymentId,
                config.buttonId,
                config.chatBotId
            )
            val saleforceChatLiveAgentSettings =
                salesforceChatFactory.createConfiguration(chatArgs, salesforceChatConfig)
            // A null configuration stops the launch. The user sees a short toast and the failure
            // is reported.
            if (saleforceChatLiveAgentSettings != null) {
                // Client creation and session start run as chained asynchronous callbacks, so
                // success or failure is reported later, not when this method returns. An error
                // from startChatSession goes to handleFailure.
                ChatUI.configure(saleforceChatLiveAgentSettings)
                    .createClient(context).onResult { _, uiClient ->
                        uiClient.startChatSession(chatContext.activity).onResult { _, result ->
                            if (result) {
                                // Storing the client makes hasActiveChat true for later launches,
                                // so they take the reopen branch.
                                salesforceChatInstanceHolder.setChatUIClient(uiClient)
                                chatContext.onSuccess?.invoke()
                            } else {
                                val failure =
                                    IllegalStateException("Unable to open Salesforce chat: SDK result is false")
                                handleFailure(chatContext.onFailure, failure)
                            }
                        }.onError { _, error ->
                            handleFailure(chatContext.onFailure, error)
                        }
                    }
            } else {
                Toast.makeText(chatContext.activity, ChatStrings.configurationError, Toast.LENGTH_SHORT).show()
                val failure =
                    IllegalStateException("Unable to open Salesforce chat: invalid configuration")
                handleFailure(chatContext.onFailure, failure)
            }
        } else if (!salesforceChatInstanceHolder.reopenChat()) {
            // Reached only when a chat is active and reopenChat returned false. It shows a long
            // toast but does not call the failure callback.
            Toast.makeText(context, ChatStrings.chatSessionActive, Toast.LENGTH_LONG).show()
        }
    }

    private fun openSalesforceWebChat(
        activity: FragmentActivity,
        orderId: Int?,
        feedback: String?
    ) {
        // Reads the profile again. If it is now null, the web chat is launched with a null user.
        val profileInfo = userStore.getProfileInfo()
        val user = profileInfo?.let {
            SalesforceUser(
                userName = profileInfo.name,
                userEmail = profileInfo.email,
                userPhone = profileInfo.phone,
                userId = profileInfo.id,
                orderId = orderId,
            )
        }
        val chatArgs = SalesforceChatArgs(
            url = salesforceNewChatUrlProvider.getUrl(),
            user = user,
            feedback = feedback,
        )
        SalesforceChatLauncher.launch(activity, chatArgs)
    }

    private fun deleteChatNotificationChannel() {
        // Any exception thrown while deleting the notification channel is discarded, so cleanUp
        // does not throw it.
        runCatching {
            NotificationUtils.getNotificationManager(context).deleteNotificationChannel("4568")
        }
    }

    /**
     * Logs the failure first, then invokes the callback if one is given, then records the failure
     * in Crashlytics.
     */
    private fun handleFailure(onFailure: ((Throwable) -> Unit)?, failure: Throwable) {
        ErrorLogger.logError(failure)
        onFailure?.invoke(failure)
        FirebaseCrashlytics.getInstance().recordException(failure)
    }
}
