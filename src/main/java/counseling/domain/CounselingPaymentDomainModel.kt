/*
 * Describes one counseling payment item: key, name, type, timer, total and remaining counts.
 */
package counseling.domain

data class CounselingPaymentDomainModel(
    val itemKey: String,
    val itemName: String,
    val type: String,
    val timer: Int,
    val allCount: Int,
    val leftCount: Int
)
