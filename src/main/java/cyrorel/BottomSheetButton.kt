package cyrorel

/**
 * The two buttons of BridgeBottomSheet.
 */
enum class BottomSheetButton {
    left,
    right
}
