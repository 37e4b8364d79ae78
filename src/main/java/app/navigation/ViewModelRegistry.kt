package app.navigation

import app.ui.sheet.BasePresenter

object ViewModelRegistry {

    var viewModelMap = HashMap<String, BasePresenter>()

    /**
     * A stored entry is returned once and then removed; otherwise from may build a new one, else
     * null.
     */
    inline fun <reified T : BasePresenter> provideViewModel(viewModelHashCode: String, from: Any? = null): T? =
        when {
            // 먼저 viewModelMap 에 일치하는 viewModelHashCode 가 있는지 확인
            viewModelMap.containsKey(viewModelHashCode) -> {
                val viewModel = viewModelMap[viewModelHashCode] as T
                // 한 번 반환한 viewModelHashCode 는 다시 사용되지 않도록 제거한다.
                viewModelMap.remove(viewModelHashCode)
                viewModel
            }

            // 일치하는 viewModelHashCode 가 없다면, from 이 ViewModelReviver 인지 확인하여
            // reviveViewModel 을 구현했다면 새로운 ViewModel 을 생성한다.
            from is ViewModelReviver -> from.reviveViewModel() as T

            else -> null
        }

    // BasePresenter() 를 상속한 클래스를 전달 받아 이를 viewModelMap 에 저장하고
    // hashCode 를 키로 반환한다.
    fun registerViewModel(viewModel: BasePresenter): String {
        // View models with equal hash codes get the same key, so the later one replaces the
        // earlier.
        val key = viewModel.hashCode().toString()
        viewModelMap[key] = viewModel
        return key
    }

}
