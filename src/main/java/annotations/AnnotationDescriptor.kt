package annotations

import names.FqName
import names.Name
import constants.ConstantValue
import util.DescriptorUtils
import types.KotlinType
import errors.ErrorUtils
import descriptors.SourceElement

interface AnnotationDescriptor {
    val type: KotlinType

    val allValueArguments: Map<Name, ConstantValue<*>>

    // Null when there is no annotation class or it is an error class
    val fqName: FqName?
        get() {
            val annotationClass = DescriptorUtils.getAnnotationClass(this) ?: return null
            // An error class yields null, so no fqName lookup ever matches it.
            if (ErrorUtils.isError(annotationClass)) {
                return null
            }
            return DescriptorUtils.fqNameOrNull(annotationClass)
        }

    val source: SourceElement

}
