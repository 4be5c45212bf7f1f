// Stand-in for the Salesforce chat SDK (not served here): a plain chat service. A client is made at once;
// a session starts (there is no live agent behind it) and stays open until ended.
package com.salesforce.android.chat.ui;

import android.content.Context;
import com.salesforce.android.service.common.utilities.control.Async;

public final class ChatUI {
    private final ChatUIConfiguration configuration;

    private ChatUI(ChatUIConfiguration configuration) {
        this.configuration = configuration;
    }

    public static ChatUI configure(ChatUIConfiguration configuration) {
        return new ChatUI(configuration);
    }

    public Async<ChatUIClient> createClient(Context context) {
        return Async.result(new ChatUIClient(context.getApplicationContext(), configuration));
    }
}
