/*
 * Opens a Salesforce chat screen for the stored user, or reports an error when no profile is
 * stored. openChat checks userStore.profileInfo. If a profile is present, startChat builds
 * SalesforceChatArgs from the URL provider's chatUrl, the profile fields, and the request's userId
 * and flow. If not, reportChatError logs the error, passes it to the request's onError, and
 * records it in Crashlytics. clearChatNotifications deletes one notification channel.
 */
package app.chat.launcher

import android.content.Context
import androidx.fragment.app.FragmentActivity
import resourceids.ChatActivityLauncher
import com.calleria.store.UserStore
import com.calleria.utils.ContextColors
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.chat.ui.argument.SalesforceChatArgs
import com.albevo.chat.ui.argument.SalesforceUser
import logging.ErrorLogger

class SalesforceChatLauncher(
    private val context: Context,
    private val userStore: UserStore,
    private val salesforceNewChatUrlProvider: SalesforceUrlProvider
) : ChatLauncher {

    override fun clearChatNotifications() {
        // runCatching drops any exception from the lookup or the deletion, so callers never see a
        // failure here.
        runCatching {
            ContextColors.notificationManager(context)?.deleteNotificationChannel(CHAT_NOTIFICATION_CHANNEL_ID)
        }
    }

    override fun openChat(chatContext: ChatOpenRequest) {
        val isUserLoggedIn = userStore.profileInfo != null
        if (isUserLoggedIn) {
            startChat(chatContext.hostActivity, chatContext.userId, chatContext.flow)
        } else {
            reportChatError(
                chatContext.onError,
                IllegalStateException("Unable to open chat: user profile is null")
            )
        }
    }

    private fun startChat(
        hostActivity: FragmentActivity,
        userId: Int?,
        flow: String?
    ) {
        // The request's flow is sent as sessionId.
        ChatActivityLauncher.launch(
            activity = hostActivity,
            args = SalesforceChatArgs(
                chatUrl = salesforceNewChatUrlProvider.chatUrl,
                user = userStore.profileInfo?.let {
                    // Arguments are positional: name, email, phone, profile id, then the request's
                    // userId.
                    SalesforceUser(
                        it.name,
                        it.email,
                        it.phone,
                        it.id,
                        userId
                    )
                },
                sessionId = flow
            )
        )
    }

    private fun reportChatError(
        onError: ((Throwable) -> Unit)?,
        throwable: Throwable
    ) {
        ErrorLogger.w(throwable)
        // The caller's onError runs before Crashlytics records the error, and is skipped when it
        // is null.
        onError?.invoke(throwable)
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    companion object {
        /**
         * The channel id that clearChatNotifications deletes.
         */
        private const val CHAT_NOTIFICATION_CHANNEL_ID = "4568"
    }
}
