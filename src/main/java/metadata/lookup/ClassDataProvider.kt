/*
 * Serves class data from a built-ins package proto. At construction it indexes each class proto by
 * the ClassId its fqName resolves to, and then answers lookups from that map. Each hit pairs the
 * proto with the shared resolver, the metadata version and a per-class source element.
 */
package metadata.lookup

import name.ClassId
import descriptors.SourceElement
import protobuf.BuiltinsPackage
import protobuf.ClassProto
import deserialization.BaseVersion
import deserialization.NameResolver

class ClassDataProvider(
        proto: BuiltinsPackage,
        private val nameResolver: NameResolver,
        private val metadataVersion: BaseVersion,
        private val classSource: (ClassId) -> SourceElement
) : ClassDataFinder {
    /**
     * Built eagerly, once per instance; if two protos resolve to the same ClassId, associateBy
     * keeps the last one.
     */
    private val classesById: Map<ClassId, ClassProto> =
            proto.class_List.associateBy { nameResolver.getClassId(it.fqName) }

    /**
     * Returns null for an unknown id; classSource is invoked only on a hit, once per call.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val classProto = classesById[classId] ?: return null
        return ClassData(nameResolver, classProto, metadataVersion, classSource(classId))
    }

    /**
     * Exactly the ids that findClassData can answer, taken from the index keys.
     */
    val allClassIds: Collection<ClassId> get() = classesById.keys
}
