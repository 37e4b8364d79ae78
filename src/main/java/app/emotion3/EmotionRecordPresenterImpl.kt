/*
 * Presenter that loads emotion records through RecordApi and turns the reply into view calls. The
 * constructor registers itself with the view. On a successful reply it shows the header message,
 * an optional guide message, a partner banner chosen by the recommended type, and then either the
 * empty state or the record list. Records come in the same JSON object under numeric keys, and
 * Gson converts each one into an EmotionRecord.
 */
package app.emotion3

import app.emotion.EmotionRecord
import app.emotion.EmotionRecordGuideChatItem
import app.emotion.qna.RecordApi
import app.json.ext.getOrNull
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class EmotionRecordPresenterImpl(val mView: EmotionRecordView, val repository: RecordApi): EmotionRecordPresenter {
    companion object {
        const val TYPE_BANNER_NORMAL = "normal"
        const val TYPE_BANNER_REALTIME = "realtime"
    }

    init {
        mView.setPresenter(this)
    }

    // Value for the key, or null when the key is missing or holds JSON null
    private fun JsonObject.valueOrNull(key: String): JsonElement? =
        if (has(key) && !get(key).isJsonNull) get(key) else null

    /**
     * Exactly one of the three banner calls is made. Missing partner fields become empty strings,
     * and an empty or unrecognised type hides the banner.
     */
    private fun showBanner(type: String, partnerData: JsonObject?) {

        if (type == TYPE_BANNER_REALTIME) {
            mView.showAvailRealTime()
        } else if (type == TYPE_BANNER_NORMAL) {
            mView.showAvailPartner(
                partnerId = partnerData?.valueOrNull("partnerID")?.asString ?: "",
                partnerName = partnerData?.valueOrNull("partnerName")?.asString ?: "",
                level = partnerData?.valueOrNull("partnerLevel")?.asString ?: "",
                image = partnerData?.valueOrNull("partnerImage")?.asString ?: ""
            )
        } else {
            mView.hideAvailBanner()
        }
    }

    override fun fetchRecords() {
        repository.getEmotionRecords(object: RecordApi.RecordsCallback {
            override fun onSuccess(result: JsonObject) {
                val chatMessage = result.valueOrNull("message")?.asString ?: ""

                val thumbnail = result.valueOrNull("thumbnail")?.asString ?: ""

                mView.showMessage(thumbnail, chatMessage)

                // When no guide is found, Gson returns null here, so no inner message is shown.
                val innerGuide = result.getOrNull("pageGuide")

                val chatItem = Gson().fromJson(innerGuide, EmotionRecordGuideChatItem::class.java)

                if (chatItem != null) {
                    mView.showInnerMessage(chatItem.thumbnail, chatItem.message)
                }

                val recommended = result.valueOrNull("recommendPartner")?.asJsonObject

                val partnerType = recommended?.valueOrNull("type")?.asString ?: ""

                val partnerData = recommended

                showBanner(partnerType, partnerData)

                // A missing length, or one holding JSON null, counts as zero and returns before
                // any record is read.
                val numbers = result.valueOrNull("length")?.asInt ?: 0

                if (numbers == 0) {
                    mView.showEmptyRecords()
                    return
                }

                // With length 3 this reads keys "0", "1" and "2". A missing key gives a null
                // entry.
                val objects = (0..<numbers).map { result.valueOrNull("$it")?.asJsonObject }

                val convertTo = objects.map { Gson().fromJson(it, EmotionRecord::class.java) }

                mView.showRecords(convertTo)

            }

            // No view call is made here, so the view keeps whatever it last showed.
            override fun onDataNotAvail() {

            }

        })
    }

    override fun selectEmotionRecord(record: EmotionRecord) {
        // Only the record's id is passed on to the detail screen.
        mView.moveToDetailEmotionRecord(record.id)
    }

}
