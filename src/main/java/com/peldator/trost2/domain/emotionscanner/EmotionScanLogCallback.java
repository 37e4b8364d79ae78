/*
 * Receives the outcome of the emotion scan log request and deliberately ignores both success and
 * failure, so logging never affects the user flow. EmotionScanLogger wraps it in
 * ApiClient.RetryCallback.
 */
package com.peldator.trost2.domain.emotionscanner;

import org.jetbrains.annotations.NotNull;

import com.google.gson.JsonObject;

import app.api.ApiClient;

import retrofit2.Call;
import retrofit2.Response;

class EmotionScanLogCallback implements ApiClient.ApiCallback<JsonObject> {

    @Override
    public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
        // 로그 전송은 성공/실패와 관계없이 무시한다.
    }

    @Override
    public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
        // 로그 전송은 성공/실패와 관계없이 무시한다.
    }
}
