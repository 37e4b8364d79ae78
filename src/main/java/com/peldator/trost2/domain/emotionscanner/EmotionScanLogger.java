/*
 * Reports emotion scan and counseling selections to the server as fire-and-forget logs. Each
 * public static method maps one UI choice to a fixed action string, then calls logEmotionAction.
 * That method builds a JSON body holding the action and content and submits it through ApiClient.
 * The request is sent for the stored user id and enqueued with a callback that ignores the result.
 * The class has no state and no required call order.
 */
package com.peldator.trost2.domain.emotionscanner;

import app.di.AppDependencies;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.peldator.trost2.data.retrofit.Request;

import app.api.ApiClient;

import kotlin.Unit;

public class EmotionScanLogger {

    // =========================================================
    // Select Type
    // =========================================================

    public static void onSelectWillingToEmotionScanInSelectType() {
        // Content is an empty string whenever a selection has no extra detail.
        logEmotionAction("willing_to_emotion_scan", "");
    }

    public static void onSelectWillingToCounselingInSelectType() {
        logEmotionAction("willing_to_counseling", "");
    }

    public static void onSelectNotSureToCounselingInSelectType() {
        logEmotionAction("not_sure_to_counseling", "");
    }

    // =========================================================
    // Story / Emotion Scan
    // =========================================================

    public static void onSelectEmotionScanInWorriedStory() {
        logEmotionAction("emotion_scan", "");
    }

    // =========================================================
    // Result / Connectivity
    // =========================================================

    public static void onSelectMeetCounselorInResult() {
        logEmotionAction("meet_counselor", "");
    }

    /**
     * Only this event carries data: the chosen counselor's id is sent as the content field.
     */
    public static void onSelectRecommendCounselingInConnectivity(String counselorId) {
        logEmotionAction("recommend_counselor", counselorId);
    }

    public static void onSelectAllCounselorInConnectivity() {
        logEmotionAction("all_counselor", "");
    }

    /**
     * Builds the payload, for example {"action":"recommend_counselor","content":"<counselor id>"},
     * and passes the upload to withApi as a lambda. The call returns without waiting for the
     * network.
     */
    private static void logEmotionAction(String action, String content) {
        JsonObject logData = new JsonObject();
        logData.addProperty("action", action);
        logData.addProperty("content", content);

        ApiClient.Companion.getInstance().withApi(apiService -> postEmotionScanLog(logData, apiService));

        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("content", content);
    }

    /**
     * Returns Unit.INSTANCE because the lambda handed to withApi must produce a Kotlin Unit. The
     * user id is read from AppDependencies settings at send time, not when the event was
     * triggered.
     */
    private static Unit postEmotionScanLog(JsonObject logData, Request apiService) {
        apiService.logEmotionScan(AppDependencies.INSTANCE.getSetting().getUserId(), logData).enqueue(new ApiClient.RetryCallback<>(new EmotionScanLogCallback()));
        return Unit.INSTANCE;
    }
}
