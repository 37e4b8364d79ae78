/*
 * Loads one user's emotion scan records from the repository and delivers them sorted by ascending
 * id. executeUseCase reads the user id from the request and calls the repository with a callback.
 * On data, it copies and sorts the list, then reports a RecordsResult. When the repository reports
 * no data, the use case reports an error with an empty message. The request and result classes
 * only hold values.
 */
package app.emotion5;

import app.emotion2.EmotionScanRecord;
import app.emotion4.EmotionScanRecordApi;
import app.emotion4.EmotionScannerRecordRepository;
import scheduler.UseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GetEmotionRecordsUseCase extends UseCase<GetEmotionRecordsUseCase.RecordsRequest, GetEmotionRecordsUseCase.RecordsResult> {
    EmotionScannerRecordRepository repository;

    public GetEmotionRecordsUseCase(EmotionScannerRecordRepository repository) {
        this.repository=repository;
    }

    @Override
    protected void executeUseCase(@NotNull final RecordsRequest requestValues) {
        // Reads the user id through the static accessor instead of the public getter. Either one
        // returns the same field.
        String userId = RecordsRequest.userIdOf(requestValues);
        this.repository.getEmotionScanRecords(userId, new EmotionScanRecordApi.RecordListCallback() {
            @Override
            public void onDataLoaded(@NotNull List<EmotionScanRecord> tasks) {
                // Sorts a copy so that the list supplied by the repository is left unchanged.
                List<EmotionScanRecord> records = new ArrayList<EmotionScanRecord>(tasks);
                // Integer.compare orders the ids without the overflow risk of subtracting them.
                // For example, ids 3, 1, 2 become 1, 2, 3.
                Collections.sort(records, (o1, o2) -> Integer.compare(o1.getId(), o2.getId()));
                getUseCaseCallback().onSuccess(new RecordsResult(records));
            }

            @Override
            public void onDataNotAvail() {
                // The error carries an empty message, so callers can only tell that no data was
                // available.
                getUseCaseCallback().onError("");

            }
        });
    }
    /**
     * Immutable once built. The user id is kept as given, including null.
     */
    public static class RecordsRequest implements UseCaseRequestValues{
        private String userId;
        public RecordsRequest(String userId) {
            this.userId=userId;
        }

        static String userIdOf(RecordsRequest request) {
            return request.userId;
        }

        public String getUserId() {
            return userId;
        }
    }

    /**
     * Wraps the sorted list and returns it through getList.
     */
    public static class RecordsResult implements UseCaseResponseValue {
        List<EmotionScanRecord> records;
        public RecordsResult(List<EmotionScanRecord> records) {
            this.records=records;
        }

        public List<EmotionScanRecord> getList() {
            return records;
        }
    }
}
