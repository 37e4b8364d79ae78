package app.util2

/**
 * Returns the last element reached when stepping from [start] towards [end] by [step].
 */
internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    // Rounds end down onto the step grid: start 1, end 10, step 4 gives 10 - 1 = 9. An empty range
    // returns end.
    step > 0 -> if (start >= end) end else end - modDifference(end, start, step)
    // Descending mirror: start 10, end 1, step -4 gives 1 + 1 = 2.
    step < 0 -> if (start <= end) end else end + modDifference(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * Returns the last element reached when stepping from [start] towards [end] by [step].
 */
internal fun getProgressionLastElement(start: Long, end: Long, step: Long): Long = when {
    step > 0 -> if (start >= end) end else end - modDifferenceLong(end, start, step)
    step < 0 -> if (start <= end) end else end + modDifferenceLong(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

// (a - b) mod modulus, computed without overflowing
private fun modDifference(a: Int, b: Int, modulus: Int): Int =
    (a.mod(modulus) - b.mod(modulus)).mod(modulus)

// (a - b) mod modulus, computed without overflowing
private fun modDifferenceLong(a: Long, b: Long, modulus: Long): Long =
    (a.mod(modulus) - b.mod(modulus)).mod(modulus)
