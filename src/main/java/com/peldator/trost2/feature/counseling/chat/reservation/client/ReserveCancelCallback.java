/*
 * Handles the cancel reply. Both paths end the progress started by onCancelReservation, and any
 * response, successful or not, toasts a message and finishes the activity.
 */
package com.peldator.trost2.feature.counseling.chat.reservation.client;

import org.jetbrains.annotations.NotNull;

import app.api.ApiClient;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

class ReserveCancelCallback implements ApiClient.ApiCallback<JsonObject> {
	final ReserveCounselingActivity activity;

	ReserveCancelCallback(ReserveCounselingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
		// A failure leaves the screen open, with only the progress ended.
		activity.endProgress();
	}

	@Override
	public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
		activity.endProgress();
		// A non-null body must contain "msg"; without a body the HTTP status message is shown.
		final JsonObject res1 = response.body();

		activity.toast(res1 != null ? res1.get("msg").getAsString() : response.message());
		// Finishes regardless of the server's result field.
		activity.finishActivity();
	}
}
