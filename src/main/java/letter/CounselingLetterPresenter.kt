/*
 * Calls the letter screen makes: setup, each edit, checking, then sending.
 */
package letter

import app.base.BasePresenter

interface CounselingLetterPresenter : BasePresenter {
    fun initLayout()
    fun updateContent(content: String)
    fun validateLetter()
    fun submitLetter()
}
