/*
 * Maps scan states to integer codes, from -1 for first time to 3 for scanning.
 */
package app.emotion2

enum class ScanStatus(val status: Int) {
    FIRSTTIME(-1), TEMP_SAVED(0), FAILED(1), SUCCESSED(2), SCANNING(3) }
