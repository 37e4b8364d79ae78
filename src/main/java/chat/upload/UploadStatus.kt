/*
 * Enumerates upload states from none, through waiting, to success or failure, each constant built
 * with an integer code.
 */
package chat.upload

enum class UploadStatus(code: Int) {
    NO_STATE(0),
    UPLOAD_WAIT(1),
    UPLOAD_OK(2),
    UPLOAD_FAIL(9),
}
