/*
 * Extends NameResolver to turn string-table indices into ClassId and Name values.
 */
package metadata.lookup

import name.ClassId
import name.Name
import deserialization.NameResolver

/**
 * Uses the same index for both the qualified name and the local-class flag.
 */
fun NameResolver.getClassId(index: Int): ClassId =
    ClassId.fromString(getQualifiedClassName(index), isLocalClassName(index))

fun NameResolver.getName(index: Int): Name = Name.guessByFirstCharacter(getString(index))
