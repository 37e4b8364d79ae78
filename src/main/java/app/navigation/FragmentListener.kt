package app.navigation

/**
 * Implementers learn that a fragment, identified by its tag, finished creation.
 */
interface FragmentListener {

    // Fragment 의 생성이 완료됨을 알림
    fun onCreatedFragment(tag: String)

}
