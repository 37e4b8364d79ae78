/*
 * Declares no members of its own beyond those of BaseViewModelHolder.
 */
package app.viewmodel

class ViewModelHolder : BaseViewModelHolder()
