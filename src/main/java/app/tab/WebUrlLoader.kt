/*
 * Declares a single operation that loads the given URL from the web.
 */
package app.tab

interface WebUrlLoader {

    fun loadUrlFromWeb(url: String)
}
