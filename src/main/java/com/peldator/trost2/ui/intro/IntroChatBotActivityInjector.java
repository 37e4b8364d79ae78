package com.peldator.trost2.ui.intro;

/**
 * The component's entry point for the intro chatbot; generatedComponent() must return an
 * implementor, or BaseIntroActivity's cast throws.
 */
public interface IntroChatBotActivityInjector {
    void injectIntroChatBotActivity(IntroChatBotActivity introChatBotActivity);
}
