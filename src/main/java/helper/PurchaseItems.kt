package helper

/**
 * Whether a product row of the payment info can be offered: it names its payment item and title,
 * and carries a price (a missing price is read as -1).
 */
fun areTheyUsable(paymentItem: String, title: String, originalPrice: Int): Boolean =
    paymentItem.isNotEmpty() && title.isNotEmpty() && originalPrice >= 0
