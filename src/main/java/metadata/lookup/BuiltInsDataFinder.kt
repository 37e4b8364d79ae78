/*
 * Declares a lookup that returns built-ins data as a nullable stream, keyed by qualified name.
 */
package metadata.lookup

import name.FqName
import java.io.InputStream

interface BuiltInsDataFinder {
    
    fun findBuiltInsData(fqName: FqName): InputStream?
}
