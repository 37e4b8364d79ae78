/*
 * Orders deprecations by level, WARNING lowest; at equal level, one that propagates to overrides
 * ranks below one that does not.
 */
package app.diagnostic

public abstract class AbstractDeprecation : Comparable<AbstractDeprecation> {
    abstract val deprecationLevel: DeprecationLevel

    abstract val propagatesToOverrides: Boolean

    override fun compareTo(other: AbstractDeprecation): Int {
        val comparison = deprecationLevel.compareTo(other.deprecationLevel)
        // E.g. for two ERROR deprecations where only the other propagates, this returns 1.
        if (comparison == 0 && !propagatesToOverrides && other.propagatesToOverrides) {
            return 1
        }
        if (comparison == 0 && propagatesToOverrides && !other.propagatesToOverrides) {
            return -1
        }
        return comparison
    }
}
