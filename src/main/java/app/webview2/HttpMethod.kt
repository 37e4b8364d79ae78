/*
 * Parses a method name: only case-insensitive "GET" gives GET, otherwise POST.
 */
package app.webview2

enum class HttpMethod {
    GET, POST;

    companion object {
        fun from(str: String?): HttpMethod =
            if (str?.uppercase() == "GET") GET else POST
    }
}
