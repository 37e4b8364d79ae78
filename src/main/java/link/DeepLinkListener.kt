package link

/**
 * Marks a screen that deep links and pushes are routed to (the legacy client main screen).
 */
interface DeepLinkListener
