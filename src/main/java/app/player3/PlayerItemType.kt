package app.player3

/**
 * Codes are not contiguous because 2 is skipped, so compare by type and not by ordinal.
 */
enum class PlayerItemType(val type: Int) {
    SELECT_VOICE_ITEM(0),
    PARTITION_ITEM(1),
    BTN_TITLE_ITEM(3),
    SEEKBAR_ITEM(4)
}
