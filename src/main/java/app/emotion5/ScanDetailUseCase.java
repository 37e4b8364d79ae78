/*
 * Fetches the "worried story" text for one scan of one user. executeUseCase reads the user id and
 * scan id from the request and calls the repository with a callback. The callback passes the story
 * to the use case's success callback inside a ScanDetailResult. When the repository reports no
 * data, it calls the error callback with an empty message. The request holds both ids, and the
 * result holds the text.
 */
package app.emotion5;

import app.emotion4.EmotionScanRecordApi;
import app.emotion4.EmotionScannerRecordRepository;
import scheduler.UseCase;

import org.jetbrains.annotations.NotNull;

public class ScanDetailUseCase extends UseCase<ScanDetailUseCase.ScanDetailRequest, ScanDetailUseCase.ScanDetailResult> {
    EmotionScannerRecordRepository repository;

    public ScanDetailUseCase(EmotionScannerRecordRepository repository) {
        this.repository=repository;
    }

    @Override
    protected void executeUseCase(@NotNull final ScanDetailRequest requestValues) {
        String userId = ScanDetailRequest.userIdOf(requestValues);
        int scanId = ScanDetailRequest.scanIdOf(requestValues);
        // The repository reports through one of two callbacks: onDataLoaded with the story, or
        // onDataNotAvail with nothing.
        this.repository.getEmotionScanTargetRecord(userId, scanId, new EmotionScanRecordApi.WorriedStoryCallback() {
            @Override
            public void onDataLoaded(@NotNull String worriedStory) {
                getUseCaseCallback().onSuccess(new ScanDetailResult(worriedStory));
            }

            @Override
            public void onDataNotAvail() {
                // The empty message gives the caller no reason for the failure, only that it
                // happened.
                getUseCaseCallback().onError("");

            }
        });
    }
    /**
     * Holds the two lookup keys. The static accessors and the public getters return the same
     * fields.
     */
    public static class ScanDetailRequest implements UseCaseRequestValues{
        private String userId;
        private int scanId;
        public ScanDetailRequest(String userId, int scanId) {
            this.userId=userId;
            this.scanId=scanId;
        }

        static int scanIdOf(ScanDetailRequest request) {
            return request.scanId;
        }

        static String userIdOf(ScanDetailRequest request) {
            return request.userId;
        }

        public int getScanId() {
            return scanId;
        }

        public String getUserId() { return userId; }
    }

    /**
     * Returns the story text exactly as the repository delivered it.
     */
    public static class ScanDetailResult implements UseCaseResponseValue {
        String worriedStory;
        public ScanDetailResult(String story) {
            this.worriedStory=story;
        }

        public String getWorriedStory() {
            return worriedStory;
        }
    }
}
