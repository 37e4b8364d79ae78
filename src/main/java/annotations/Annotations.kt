/*
 * Defines a read-only, iterable set of annotation descriptors with lookup by fully qualified name,
 * a shared empty set, and a factory that picks it for empty lists.
 */
package annotations

import names.FqName
import markers.ReadOnlyCollection

interface Annotations : Iterable<AnnotationDescriptor>, ReadOnlyCollection {
    fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        // Linear scan that returns the first match; descriptors whose fqName is null never match.
        return firstOrNull {
            it.fqName == fqName
        }
    }

    fun hasAnnotation(fqName: FqName): Boolean {
        return findAnnotation(fqName) != null
    }

    fun isEmpty(): Boolean

    companion object {
        val EMPTY: Annotations = object : Annotations {
            override fun isEmpty(): Boolean {
                return true
            }

            override fun iterator(): Iterator<AnnotationDescriptor> {
                return emptyList<AnnotationDescriptor>().iterator()
            }

            override fun findAnnotation(fqName: FqName): Nothing? {
                return null
            }

            override fun toString(): String {
                return "EMPTY"
            }
        }

        fun create(annotations: List<AnnotationDescriptor>): Annotations {
            // An empty list yields the shared EMPTY instance instead of a new wrapper.
            return if (annotations.isEmpty()) EMPTY else ListAnnotations(annotations)
        }
    }


}
