/*
 * Supplies an optional type to stand in for local classifiers; NoReplacement always gives null.
 */
package metadata.lookup

import types.SimpleType

interface LocalClassifierReplacementProvider {
    
    val replacementTypeForLocalClassifiers: SimpleType?

    object NoReplacement : LocalClassifierReplacementProvider {
        override val replacementTypeForLocalClassifiers: SimpleType? get() = null
    }
}
