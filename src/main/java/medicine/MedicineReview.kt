/*
 * Builds a medicine review from a URI's query parameters and renders it back as a JavaScript call
 * that passes the review as an object literal. of() is the parsing side and toScript() the
 * rendering side.
 */
package medicine

import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject

class MedicineReview(
    val point: Int,
    val periodOfPills: String?,
    val keywords: List<String>?,
    val recommendReason: String?,
    val notRecommendReason: String?
) {

    companion object {

        fun of(
            uri: Uri,
        ): MedicineReview {
            // A missing or non-numeric point becomes 0, and other fields stay null when their
            // parameter is absent. For example, keywords=a.b/c gives the list [a/b, c].
            return MedicineReview(
                point = uri.getQueryParameter("point")?.toIntOrNull() ?: 0,
                periodOfPills = uri.getQueryParameter("periodOfPills"),
                // '/'로 구분된 키워드 목록, 각 키워드의 '.'은 '/'로 복원
                keywords = uri.getQueryParameter("keywords")
                    ?.split("/")
                    ?.map { keyword ->
                        keyword.replace(".", "/")
                    },
                recommendReason = uri.getQueryParameter("recommendReason"),
                notRecommendReason = uri.getQueryParameter("notRecommendReason")
            )
        }
    }

    /**
     * String fields are escaped with JSONObject.quote and keywords are written as a JSON array, so
     * each value is a valid script literal.
     */
    fun toScript() = """createMedicineReview({
            point: $point,
            periodOfPills: ${JSONObject.quote(periodOfPills.toString())},
            keywords: ${JSONArray(keywords)},
            recommendReason: ${JSONObject.quote(recommendReason.toString())},
            notRecommendReason: ${JSONObject.quote(notRecommendReason.toString())}
        });
        """

}
