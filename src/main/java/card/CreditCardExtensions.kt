/*
 * Formats a nullable card's registration label and picks its first installment plan key; null
 * cards yield empty strings.
 */
package card

import com.peldator.trost2.data.purchase.model.CreditCard

fun CreditCard?.createdDate(): String {
    if (this == null) return ""
    return createdAt?.replace('-', '.') + " 등록"
}

fun CreditCard?.getDefaultInstallmentPlan(): String {
    return this?.installmentPlan?.keySet()?.toList()?.let {
        when {
            it.isEmpty() -> "1"
            else -> it[0]
        }
    } ?: ""
}
