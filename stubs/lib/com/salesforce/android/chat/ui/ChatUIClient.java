// Stand-in for the Salesforce chat SDK (not served here): one chat session of the plain chat service.
package com.salesforce.android.chat.ui;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.salesforce.android.service.common.utilities.control.Async;

public final class ChatUIClient {
    private final Context context;
    private final ChatUIConfiguration configuration;
    private boolean active;
    private boolean minimized;

    ChatUIClient(Context context, ChatUIConfiguration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    /**
     * The activity is ignored and no chat screen opens, unlike the Salesforce SDK, whose call
     * shows the chat UI.
     */
    public Async<Boolean> startChatSession(FragmentActivity activity) {
        if (active) return Async.result(false);
        active = true;
        minimized = configuration.isDefaultToMinimized();
        return Async.result(true);
    }

    public boolean isSessionActive() { return active; }

    public boolean isMinimized() { return minimized; }

    public void maximize() {
        if (active) minimized = false;
    }

    public void minimize() {
        if (active) minimized = true;
    }

    public void endChatSession() {
        active = false;
    }
}
