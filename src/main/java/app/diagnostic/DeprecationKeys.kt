/*
 * Typed DataHolder key whose values are PropagatingDeprecation instances.
 */
package app.diagnostic

import app.data.DataHolder

val DEPRECATED_FUNCTION_KEY: DataHolder.Key<PropagatingDeprecation> =
    object : DataHolder.Key<PropagatingDeprecation> {}
