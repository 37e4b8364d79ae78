/*
 * Applies block to a new ItemDialogBuilder and returns the dialog it built.
 */
package app.counseling.dialog

fun selectItemDialog(block: ItemDialog.ItemDialogBuilder.() -> Unit): ItemDialog {
    return ItemDialog.ItemDialogBuilder().apply(block).build()
}
