package app.util2

import impl.DefaultApiVersionRegistry
import version.ApiVersion

@JvmField
val IMPLEMENTATIONS: ApiVersionRegistry = DefaultApiVersionRegistry()

/**
 * Returns whether the current api version is at least [major].[minor].[patch].
 */
fun apiVersionIsAtLeast(
    major: Int,
    minor: Int,
    patch: Int
): Boolean {
    return ApiVersion.CURRENT
        .isAtLeast(major, minor, patch)
}
