package app.source

import descriptors.SourceElement
import descriptors.SourceFile
import structure.JavaElement

/**
 * Element which is associated with a file, it provides its file and Java element
 */
interface SourceFileElement : SourceElement {
    /**
     * Redeclared here so every file-associated element returns a SourceFile.
     */
    override fun getContainingFile(): SourceFile

    /**
     * Returns the Java element associated with this element.
     */
    fun getJavaElement(): JavaElement
}
