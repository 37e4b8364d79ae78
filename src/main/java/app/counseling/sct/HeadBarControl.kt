/*
 * Two calls an implementer answers by showing or hiding the head bar.
 */
package app.counseling.sct

interface HeadBarControl {
    fun showHeadBar()
    fun hideHeadBar()
}
