/*
 * Handles the reply to a direct booking change. On an HTTP success it shows the server's msg, and
 * when result is "Y" it adds a confirmation toast and finishes the activity. Failures and
 * unsuccessful statuses show nothing.
 */
package com.peldator.trost2.feature.counseling.chat.reservation.client;

import org.jetbrains.annotations.NotNull;

import app.api.ApiClient;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

class ReserveAlterCallback implements ApiClient.ApiCallback<JsonObject> {
	final ReserveCounselingActivity activity;

	ReserveAlterCallback(ReserveCounselingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
	}

	@Override
	public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
		if (response.isSuccessful()) {
			final JsonObject res = response.body();
			activity.toast(res.get("msg").getAsString());
			// Only "Y" closes the screen; any other result leaves it open after the msg toast.
			if (res.get("result").getAsString().equals("Y")) {
				activity.toast("예약이 변경되었습니다");
				activity.finishActivity();
			}
		}
	}
}
