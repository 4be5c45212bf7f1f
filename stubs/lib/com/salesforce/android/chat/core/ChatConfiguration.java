// Stand-in for the Salesforce chat SDK (not served here): the live-agent settings a chat is opened with.
package com.salesforce.android.chat.core;

import java.util.ArrayList;
import java.util.List;

public final class ChatConfiguration {
    private final String organizationId;
    private final String buttonId;
    private final String deploymentId;
    private final String liveAgentPod;
    private final String visitorName;
    private final List<Object> preChatFields;

    private ChatConfiguration(Builder b) {
        organizationId = b.organizationId;
        buttonId = b.buttonId;
        deploymentId = b.deploymentId;
        liveAgentPod = b.liveAgentPod;
        visitorName = b.visitorName;
        preChatFields = b.preChatFields;
    }

    public String getOrganizationId() { return organizationId; }
    public String getButtonId() { return buttonId; }
    public String getDeploymentId() { return deploymentId; }
    public String getLiveAgentPod() { return liveAgentPod; }
    public String getVisitorName() { return visitorName; }
    public List<Object> getPreChatFields() { return preChatFields; }

    public static final class Builder {
        private final String organizationId;
        private final String buttonId;
        private final String deploymentId;
        private final String liveAgentPod;
        private String visitorName;
        private final List<Object> preChatFields = new ArrayList<>();

        public Builder(String organizationId, String buttonId, String deploymentId, String liveAgentPod) {
            this.organizationId = organizationId;
            this.buttonId = buttonId;
            this.deploymentId = deploymentId;
            this.liveAgentPod = liveAgentPod;
        }

        public Builder visitorName(String name) {
            visitorName = name;
            return this;
        }

        public Builder preChatFields(List<?> fields) {
            preChatFields.addAll(fields);
            return this;
        }

        public ChatConfiguration build() {
            if (organizationId == null || organizationId.isEmpty() || buttonId == null || buttonId.isEmpty()
                    || deploymentId == null || deploymentId.isEmpty() || liveAgentPod == null || liveAgentPod.isEmpty()) {
                throw new IllegalArgumentException("Chat configuration is incomplete");
            }
            return new ChatConfiguration(this);
        }
    }
}
