/*
 * Applies the mypage response to a UserInfoReserveActivity by writing straight into its
 * package-private fields. From the body's "result" array it keeps the first entry's
 * counselingStatus object and rebuilds the full item list from every entry. When entries exist it
 * swaps the empty-state text for the list. It then has the activity sort the items, copies them
 * into the displayed list and notifies the adapter.
 */
package com.peldator.trost2.feature.counseling.chat.reservation.userinfo;

import app.schedule.CounselingScheduleItem;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import util.DateFormatter;

import network.ApiClient;

import retrofit2.Call;
import retrofit2.Response;

class UserInfoLoadCallback implements ApiClient.ApiCallback<JsonObject> {
  final UserInfoReserveActivity activity;

  UserInfoLoadCallback(UserInfoReserveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
    JsonObject content = response.body();

    // A missing body or "result" key leaves the lists, views and status untouched.
    if (content != null && content.has("result")) {
      JsonArray result = content.get("result").getAsJsonArray();
      if (result.size() > 0) {
        JsonObject status = result.get(0).getAsJsonObject();
        activity.counselingStatusInfo = status.get("counselingStatus").getAsJsonObject();
      }

      // Both lists are cleared before refilling, so a repeated load does not duplicate items.
      activity.reservationListItems.clear();
      activity.allReservationItems.clear();

      // With an empty array the lists end up empty, but the visibility of the blank text and the
      // scroll view is not changed here.
      if (result.size() > 0) {
        activity.binding.userInfoTxtBlank.setVisibility(View.GONE);
        activity.binding.userInfoScroll.setVisibility(View.VISIBLE);
      }

      for (int i = 0; i < result.size(); i++) {
        JsonObject item = result.get(i).getAsJsonObject();
        CounselingScheduleItem reservItem = new CounselingScheduleItem();
        reservItem.date = DateFormatter.convert(item.get("paymentDate").getAsString());
        reservItem.time = item.get("scheduleTimeFrom").getAsString() + " ~ " + item.get("scheduleTimeTo").getAsString();
        reservItem.status = item.get("result").getAsString();
        reservItem.type = item.get("paymentType").getAsString();
        reservItem.partnerName = item.get("partnerName").getAsString();
        reservItem.count = item.get("scheduleTime").getAsInt();
        activity.allReservationItems.add(reservItem);
      }

      // Sorting comes before the copy so the displayed list gets the sorted order; any filter
      // chosen earlier is replaced by the full set.
      activity.sortReserveItems();
      activity.reservationListItems.addAll(activity.allReservationItems);
      activity.listAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onFailure(Call<JsonObject> call, Throwable t) {

  }
}
