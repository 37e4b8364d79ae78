/*
 * A single callback that tells implementers initialization has finished.
 */
package app.counseling.sct

interface InitListener {
    fun initFinished()
}
