/*
 * Immutable holder for one uploaded file's source string, compared by value as a data class.
 */
package chat.upload

data class UploadedMedium(val fileSource: String)
