/*
 * Three navigation calls: finish, move to the test, or move to main.
 */
package app.counseling.sct

interface SctNavigator {
    fun finish()
    fun moveToTest()
    fun moveToMain()
}
