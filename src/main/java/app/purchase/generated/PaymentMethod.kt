/*
 * Models each payment option as a singleton subclass identified by its value string, with some
 * options holding mutable input fields and a checkInfo validation step. Every option is an object,
 * so fields such as the card, installment plan, bank purpose and number are shared process-wide
 * and keep their last assignment until a caller overwrites them. Callers set those fields, then
 * call checkInfo, which returns Success or a Failure carrying a user-facing message.
 */
package app.purchase.generated

import com.peldator.trost2.data.purchase.model.CreditCard

sealed class PaymentMethod(val value: String) {
    object TrostPayCardMethod : PaymentMethod("TrostPay") {
        /**
         * Stays null until a caller assigns a card, and keeps that card across later uses of this
         * shared object.
         */
        var card: CreditCard? = null

        // 할부 개월수
        var installmentPlan: String = "1"
    }

    /**
     * Shares the value "TrostPay" with TrostPayCardMethod but carries no card or installment state, so
     * tell them apart by type, not by value.
     */
    object TrostPayMethod : PaymentMethod("TrostPay")

    object PhoneMethod : PaymentMethod("Phone")

    object BankMethod : PaymentMethod("Bank") {
        enum class Purpose(val value: String) {
            None("none"), Personal("personal"), Corp("company")
        }

        var purpose: Purpose = Purpose.None
        var number: String = ""

        /**
         * Personal and Corp purposes need a non-empty number, and a string of spaces still passes;
         * None needs no number.
         */
        private fun isInfoValid(): Boolean {
            return when (purpose) {
                Purpose.None -> true
                Purpose.Personal -> number.isNotEmpty()
                Purpose.Corp -> number.isNotEmpty()
            }
        }

        override fun checkInfo(): CheckResult {
            return if (isInfoValid()) {
                CheckResult.Success()
            } else {
                // Reached only for Personal or Corp, because isInfoValid accepts None, so the
                // message chosen matches the purpose that lacks its number.
                when (purpose) {
                    Purpose.Personal -> CheckResult.Failure("소득공제용 정보를 입력해주세요.")
                    Purpose.Corp -> CheckResult.Failure("지출증빙용 정보를 입력해주세요.")
                    else -> throw IllegalStateException("알 수 없는 정보입니다.")
                }
            }
        }
    }

    object TossMethod : PaymentMethod("Toss")
    object CardMethod : PaymentMethod("Card")

    object NoMethod : PaymentMethod("none")

    object KakaoPayMethod : PaymentMethod("KakaoPay")

    object NaverPayMethod : PaymentMethod("naverpay")

    object PaypalMethod : PaymentMethod("Paypal") {
        var userName: String = ""
        var email: String = ""

        override fun checkInfo(): CheckResult {
            return CheckResult.Success()
        }
    }

    sealed class CheckResult {
        class Success : CheckResult()
        class Failure(val message: String) : CheckResult()
    }

    /**
     * Default for options without input fields, which always report Success.
     */
    open fun checkInfo(): CheckResult {
        return CheckResult.Success()
    }
}
