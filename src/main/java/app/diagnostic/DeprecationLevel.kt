/*
 * Deprecation severities; declaration order sets compareTo order, WARNING lowest and HIDDEN
 * highest.
 */
package app.diagnostic

public enum class DeprecationLevel {
    WARNING,
    ERROR,
    HIDDEN,
}
