/*
 * Contract for nullable lookups by Key, with EMPTY wrapping an empty map.
 */
package lookup

import key.Key

interface KeyedLookup<K : Any> {
    fun get(key: Key): K?

    companion object {
        val EMPTY: KeyedLookup<Nothing> = MapLookup(mapOf())
    }
}
