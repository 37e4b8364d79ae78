/*
 * Presents several annotation sets as one, visiting the delegates in list order for iteration and
 * lookup.
 */
package annotations

import names.FqName

class CompositeAnnotations(private val delegates: List<Annotations>) : Annotations {

    constructor(vararg delegates: Annotations) : this(delegates.toList())

    override fun isEmpty(): Boolean {
        // Also true when there are no delegates, since all on an empty list is true.
        return delegates.all { it.isEmpty() }
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        return delegates.asSequence().flatMap { it.asSequence() }.iterator()
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        // The sequence is lazy, so it stops at the first delegate that reports a match.
        return delegates.asSequence()
            .mapNotNull { it.findAnnotation(fqName) }
            .firstOrNull()
    }

    override fun hasAnnotation(fqName: FqName): Boolean {
        return delegates.any { it.hasAnnotation(fqName) }
    }

}
