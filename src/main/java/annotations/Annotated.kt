/*
 * Marks anything that exposes a set of annotation descriptors.
 */
package annotations

interface Annotated {
    val annotations: Annotations
}
