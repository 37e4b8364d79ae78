package garnotix

/**
 * Unread alarm counts of the badges: total and one per main section.
 */
data class GarnoTix(
    val total: Int,
    val findPartners: Int,
    val selfCare: Int,
    val counseling: Int,
    val mypage: Int,
)
