package app.source

import structure.JavaElement

/**
 * Wraps a Java element so callers get both its containing file and the element.
 */
interface SourceElementFactory {
    /**
     * Creates a `SourceFileElement` for the given Java element.
     * @param javaElement the given Java element to be wrapped
     * @return the resulting source element
     */
    fun source(javaElement: JavaElement): SourceFileElement
}
