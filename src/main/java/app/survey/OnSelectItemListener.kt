package app.survey

/** Told which entry of a picker's list was chosen: its index and its text. */
interface OnSelectItemListener {
    fun onSelectItem(index: Int, msg: String)
}
