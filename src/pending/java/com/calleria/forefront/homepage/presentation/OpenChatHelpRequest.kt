/*
 * Forwards a chat-help tap to the fragment's sendHelpRequestedEvent.
 */
package com.calleria.forefront.homepage.presentation

public class OpenChatHelpRequest(private val fragment: HomepageFragmentV1) : Function0<Unit> {
    override fun invoke() {
        fragment.sendHelpRequestedEvent()
    }
}
