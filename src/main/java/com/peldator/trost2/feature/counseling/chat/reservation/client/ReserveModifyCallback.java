/*
 * Handles the reply to a change request. Progress ends on both failure and response; a missing
 * body shows the HTTP status message, and otherwise the server's msg is toasted.
 */
package com.peldator.trost2.feature.counseling.chat.reservation.client;

import org.jetbrains.annotations.NotNull;

import app.api.ApiClient;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

class ReserveModifyCallback implements ApiClient.ApiCallback<JsonObject> {
	final ReserveCounselingActivity activity;

	ReserveModifyCallback(ReserveCounselingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
		activity.endProgress();
	}

	@Override
	public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
		activity.endProgress();
		final JsonObject res = response.body();
		if (res == null) {
			activity.toast(response.message());
			return;
		}
		activity.toast(res.get("msg").getAsString());
		// Only result "Y" finishes the activity; other results keep the form open for another try.
		if (res.get("result").getAsString().equals("Y")) {
			activity.finishActivity();
		}
	}
}
