/*
 * Loads a counseling session's message records from the data source and reports them to the use
 * case callback. Before reporting, it fills in each record's sender id and display name from the
 * request, chosen by the record's senderStatus. The records are changed in place. When no data is
 * available, onError is called instead.
 */
package velnelio

import chat.upload.MessageRecord
import counseling.media.MediaDataSource
import scheduler.UseCase

class LoadMediaUseCase(
        private val mRepo: MediaDataSource
) : UseCase<LoadMediaUseCase.LoadMediaRequest, LoadMediaUseCase.LoadMediaResponse>() {
    override fun executeUseCase(requestValues: LoadMediaRequest) {
        val counselingNo = requestValues.counselingNo
        val clientName = requestValues.clientName
        val partnerName = requestValues.partnerName
        val clientId = requestValues.clientId
        val partnerId = requestValues.partnerId

        mRepo.loadMedia(
                counselingNo,
                object : MediaDataSource.LoadCallback {
                    override fun onDataLoaded(media: List<MessageRecord>) {
                        // Records whose status is neither exactly "client" nor "partner" pass
                        // through unchanged.
                        for (record in media) {
                            if (record.senderStatus == "client") {
                                record.senderId = clientId
                                record.name = clientName
                            } else if (record.senderStatus == "partner") {
                                record.senderId = partnerId
                                record.name = appendCounselorSuffix(partnerName)
                            }
                        }
                        val response = LoadMediaResponse(media)
                        getUseCaseCallback().onSuccess(response)
                    }

                    override fun onDataNotAvailable() {
                        getUseCaseCallback().onError()
                    }
                }
        )
    }

    /**
     * The suffix is stripped and then appended once, so it never doubles. For example, "김민"
     * becomes "김민 상담사", and "김민 상담사" also becomes "김민 상담사". Every occurrence of the suffix is
     * removed, not only a trailing one.
     */
    private fun appendCounselorSuffix(rawName: String): String {
        return if (isExcludedName(rawName)) {
            rawName
        } else {
            "${rawName.replace(" 상담사", "")} 상담사"
        }
    }

    /**
     * Names containing either substring are left without the suffix.
     */
    private fun isExcludedName(name: String): Boolean {
        return name.contains("누리마음") || name.contains("튜토리얼")
    }

    class LoadMediaRequest(
            val counselingNo: String,
            val clientName: String,
            val partnerName: String,
            val clientId: String,
            val partnerId: String
    ) : UseCase.UseCaseRequestValues

    class LoadMediaResponse(val mediaList: List<MessageRecord>) : UseCase.UseCaseResponseValue
}
