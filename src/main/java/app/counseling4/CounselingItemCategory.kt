/*
 * Holds a category's guide text, reviews and nested lists of counseling items, with an emptiness
 * check and a copy that clones every item.
 */
package app.counseling4

import app.counseling3.PartnerInfoData
import review.PurchaseReview

data class CounselingItemCategory(
    var type: String,
    var title: String,
    var guideImage: String,
    val guideTitle: String,
    val guideItems: List<String>,
    var reviews: List<PurchaseReview>,
    var itemContents: ArrayList<ArrayList<CounselingItem>>,
    var partnerInfo: PartnerInfoData? = null
) {
    fun hasNoItem(): Boolean {
        var itemCount = 0
        // Sums the inner list sizes, so [[], []] counts 0 and reports no item, as does an empty
        // outer list.
        this.itemContents.forEach { itemCount += it.size }
        return itemCount == 0
    }

    fun copy(): CounselingItemCategory {
        // Both list levels and each item are rebuilt, so changes to the clone's items don't reach
        // this category.
        val itemContentClones = ArrayList<ArrayList<CounselingItem>>().also { arr->
            repeat(itemContents.size) { outerIndex ->
                val clone = ArrayList<CounselingItem>().also { subArr ->
                    itemContents[outerIndex].forEach {
                        subArr.add(it.copy())
                    }
                }
                arr.add(clone)
            }
        }

        // The reviews list is new but holds the same review objects; guideItems and partnerInfo
        // are shared.
        return CounselingItemCategory(
            type =type,
            title = title,
            guideImage = guideImage,
            guideTitle = guideTitle,
            guideItems = guideItems,
            reviews = ArrayList<PurchaseReview>(reviews),
            itemContents = itemContentClones,
            partnerInfo = partnerInfo
        )
    }
}
