/*
 * Each filter reports a bit mask of descriptor kinds to exclude fully; ExcludeNone returns zero,
 * so nothing is excluded.
 */
package app.filter

abstract class DescriptorKindFilter {
    abstract fun getFullyExcludedDescriptorKinds(): Int

    override fun toString() = javaClass.simpleName

    object ExcludeNone : DescriptorKindFilter() {
        override fun getFullyExcludedDescriptorKinds(): Int = 0
    }

    object ExcludeVariablesAndFunctions : DescriptorKindFilter() {
        /**
         * Clears the variable and function bits from the all-kinds mask, so every other kind is
         * excluded.
         */
        private val excludedKinds: Int =
            (DescriptorKindMasks.VARIABLES_MASK or DescriptorKindMasks.FUNCTIONS_MASK).inv() and DescriptorKindMasks.ALL_KINDS_MASK

        override fun getFullyExcludedDescriptorKinds(): Int = excludedKinds
    }
}
