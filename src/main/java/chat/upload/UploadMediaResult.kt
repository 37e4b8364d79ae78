/*
 * Immutable wrapper around the list of UploadedMedium entries, each carrying only a file source
 * string.
 */
package chat.upload

data class UploadMediaResult(val media: List<UploadedMedium>)
