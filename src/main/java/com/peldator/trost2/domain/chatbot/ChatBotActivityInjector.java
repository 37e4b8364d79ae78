/*
 * Contract that ChatBotActivityBase casts its component to in order to inject a ChatBotActivity.
 */
package com.peldator.trost2.domain.chatbot;

public interface ChatBotActivityInjector {
    void injectChatBotActivity(ChatBotActivity chatBotActivity);
}
