/*
 * Turns the schedule reply into ReserveItem entries in the activity's reservations list, which the
 * calendar reads to mark and list booked days. A missing body or result key leaves the previous
 * list untouched, and failures are ignored.
 */
package com.peldator.trost2.feature.counseling.chat.reservation.client;

import app.api.ApiClient;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import counseling.booking.ReserveItem;

import retrofit2.Call;
import retrofit2.Response;

class ReserveListCallback implements ApiClient.ApiCallback<JsonObject> {
	final ReserveCounselingActivity activity;

	ReserveListCallback(ReserveCounselingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Call<JsonObject> call, Throwable t) {
	}

	@Override
	public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
		final JsonObject data = response.body();
		// The list is cleared only after the body is checked, so a bad reply keeps the old
		// entries.
		if (data == null || !data.has("result")) return;
		activity.reservations.clear();

		JsonArray result = data.get("result").getAsJsonArray();
		for (int i = 0; i < result.size(); i++) {
			JsonObject obj = result.get(i).getAsJsonObject();

			final ReserveItem item = new ReserveItem();
			item.name = obj.get("buyerName").getAsString();
			// date comes from paymentDate; the calendar uses its first ten characters as the day.
			item.date = obj.get("paymentDate").getAsString();
			item.time = obj.get("scheduleTimeFrom").getAsString() + " ~ " + obj.get("scheduleTimeTo").getAsString();
			item.status = obj.get("result").getAsString();
			item.id = obj.get("buyerID").getAsString();
			item.no = obj.get("counselingNumber").getAsString();
			item.userType = obj.get("userType").getAsString();
			item.paymentTypeItem = obj.get("paymentTypeItem").getAsString();
			item.type = obj.get("paymentType").getAsString();
			// scheduleTime becomes count, which the calendar divides by the item cost and by 60 to
			// get sessions.
			item.count = obj.get("scheduleTime").getAsInt();
			activity.reservations.add(item);
		}
	}
}
