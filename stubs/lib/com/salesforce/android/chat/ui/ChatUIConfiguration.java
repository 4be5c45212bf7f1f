// Stand-in for the Salesforce chat SDK (not served here): the chat screen settings.
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.ChatConfiguration;

public final class ChatUIConfiguration {
    private final ChatConfiguration chatConfiguration;
    private final boolean defaultToMinimized;

    private ChatUIConfiguration(Builder b) {
        chatConfiguration = b.chatConfiguration;
        defaultToMinimized = b.defaultToMinimized;
    }

    public ChatConfiguration getChatConfiguration() { return chatConfiguration; }
    public boolean isDefaultToMinimized() { return defaultToMinimized; }

    public static final class Builder {
        private ChatConfiguration chatConfiguration;
        private boolean defaultToMinimized;

        public Builder chatConfiguration(ChatConfiguration configuration) {
            chatConfiguration = configuration;
            return this;
        }

        public Builder defaultToMinimized(boolean minimized) {
            defaultToMinimized = minimized;
            return this;
        }

        public ChatUIConfiguration build() {
            if (chatConfiguration == null) throw new IllegalArgumentException("chatConfiguration is required");
            return new ChatUIConfiguration(this);
        }
    }
}
