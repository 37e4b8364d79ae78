/*
 * Adapts the three TextWatcher stages to optional lambdas given at construction, so a caller
 * supplies only the stages it needs; each override passes its arguments on unchanged, and a null
 * lambda makes that stage do nothing.
 */
package app.helper

import android.text.Editable
import android.text.TextWatcher

/**
 * 람다 함수를 활용해서 텍스트 변경사항을 등록해주는 객체
 * 별도의 클래스 없이 간편한 사용이 가능함
 */
class CallbackTextWatcher(
    val onBeforeTextChanged:
    ((s: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? = null,
    val onTextChanged:
    ((s: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? = null,
    val afterCallback: ((s: Editable) -> Unit)? = null,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        onBeforeTextChanged?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }

    /**
     * Only this stage receives the Editable, so afterCallback is the one lambda that can change
     * the text in place.
     */
    override fun afterTextChanged(s: Editable) {
        afterCallback?.invoke(s)
    }

}
