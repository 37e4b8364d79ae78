/*
 * Models a dialog as dismissed, a plain message, or a message with a confirm flag.
 */
package alarm.dialog

sealed class DialogState {
  class MessageWithConfirm(val message: String, val isRequiredConfirm:Boolean) : DialogState()
  class Message(val message: String) : DialogState()
  class Dismissed : DialogState()
}
