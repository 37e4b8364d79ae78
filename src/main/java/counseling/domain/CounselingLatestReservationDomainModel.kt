/*
 * Holds the latest reservation's date, time, item type, time type and count.
 */
package counseling.domain

data class CounselingLatestReservationDomainModel(
    val date: String,
    val time: String,
    val itemType: String,
    val timeType: Int,
    val count: Int
)
