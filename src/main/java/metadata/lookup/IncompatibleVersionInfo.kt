/*
 * Records a version mismatch: the actual and expected versions of any type T, plus the file path
 * and class id.
 */
package metadata.lookup

import name.ClassId

data class IncompatibleVersionInfo<T>(
    val actualVersion: T,

    val expectedVersion: T,

    val filePath: String,

    val classId: ClassId
) {
    /**
     * Prints under the label IncompatibleVersionErrorData rather than the class name.
     */
    override fun toString(): String =
        "IncompatibleVersionErrorData(actualVersion=$actualVersion, expectedVersion=$expectedVersion, filePath=$filePath, classId=$classId)"
}
