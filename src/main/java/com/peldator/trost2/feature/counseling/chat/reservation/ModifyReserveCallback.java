package com.peldator.trost2.feature.counseling.chat.reservation;

import org.jetbrains.annotations.NotNull;

import app.api.ApiClient;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Ends the progress on both outcomes. Only a response with a body shows the server "msg" and closes the
 * screen; a failure leaves the screen open.
 */
class ModifyReserveCallback implements ApiClient.ApiCallback<JsonObject> {
    final UserModifyReserveActivity	activity;
    ModifyReserveCallback(UserModifyReserveActivity activity){ this.activity = activity;}
    @Override public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
        this.activity.endProgress();
    }

    @Override public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
        this.activity.endProgress();

        var	body	= response.body();
        if (body == null) return;
        if (body.has("msg") && !body.get("msg").isJsonNull()) {
            String msg = body.get("msg").getAsString();
            this.activity.toast(msg);
        }
        this.activity.finishActivity();
    }
}
