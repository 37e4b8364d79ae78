/*
 * Wraps a fixed list of descriptors; lookup uses the interface's default scan over that list.
 */
package annotations

class ListAnnotations(private val annotations: List<AnnotationDescriptor>) : Annotations {

    override fun isEmpty(): Boolean {
        return annotations.isEmpty()
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        return annotations.iterator()
    }

    override fun toString(): String {
        return annotations.toString()
    }
}
