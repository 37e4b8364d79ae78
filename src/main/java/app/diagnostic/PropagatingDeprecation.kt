/*
 * Always propagates to overrides, so it ranks below a non-propagating deprecation of equal level.
 */
package app.diagnostic

public abstract class PropagatingDeprecation : AbstractDeprecation() {
    override val propagatesToOverrides: Boolean
        get() = true
}
