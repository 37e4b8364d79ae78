package app.guide

/**
 * Settings of the chat socket's HTTP client: a long-lived connection, so reads never time out.
 */
class SocketHttpConfig(val readTimeoutMillis: Long = 0)
