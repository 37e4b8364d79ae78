package app.lorsanex

/**
 * These keys are the type strings stored in SyncQuateRexState and its parcels.
 */
object ShareTypeMapper {
    /** Соответствует веткам Kotlin: WISE_SAYING -> "wise", BIBLE_VERSE -> "bible". */
    fun toShareKey(type: ShareType): String = when (type) {
        ShareType.WISE_SAYING -> "wise"
        ShareType.BIBLE_VERSE -> "bible"
    }
}
