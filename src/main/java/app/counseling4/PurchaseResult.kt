package app.counseling4

/**
 * The product categories that the payment info answers, each holding its rows of items (a row is
 * empty where its item was not usable).
 */
class PurchaseResult(val categoryArray: ArrayList<CounselingItemCategory> = ArrayList()) {

    /** Drops the categories that hold no item. */
    fun cleanCategoryData(): PurchaseResult =
        PurchaseResult(ArrayList(categoryArray.filterNot { it.hasNoItem() }))

    /** Drops the empty rows inside each category. */
    fun cleanItemData(): PurchaseResult = PurchaseResult(ArrayList(categoryArray.map { category ->
        category.copy().apply { itemContents = ArrayList(itemContents.filter { it.isNotEmpty() }) }
    }))

    /** A copy with new categories and items, so pricing the copy leaves this one as it was. */
    fun copy(): PurchaseResult = PurchaseResult(ArrayList(categoryArray.map { it.copy() }))
}
