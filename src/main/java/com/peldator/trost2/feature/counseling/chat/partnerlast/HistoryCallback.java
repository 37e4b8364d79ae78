/*
 * Handles the reply to the activity's journal request by copying the body's "history" string into
 * the activity's note view, and does nothing on failure.
 */
package com.peldator.trost2.feature.counseling.chat.partnerlast;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;

import app.api.ApiClient;

import retrofit2.Call;
import retrofit2.Response;

class HistoryCallback implements ApiClient.ApiCallback<JsonObject> {
    final PartnerLastCounselingActivity activity;

    HistoryCallback(PartnerLastCounselingActivity partnerLastCounselingActivity) {
        this.activity = partnerLastCounselingActivity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
    }

    @Override
    public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
        JsonObject body = response.body();
        // A null body, or one without the key, leaves the note text as it was.
        if (body != null && body.has("history")) {
            PartnerLastCounselingActivity.getNoteText(this.activity).setText(body.get("history").getAsString());
        }
    }
}
