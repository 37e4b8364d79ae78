/*
 * Applies the journal_r reply to NoteActivity, copying each section the server sent into the
 * activity's field and its main text view; failures show the app's error alert.
 */
package com.peldator.trost2.feature.counseling.chat.note;

import app.helper.AppUtils;

import org.jetbrains.annotations.NotNull;

import app.api.ApiClient;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

class NoteActivityFetchCallback implements ApiClient.ApiCallback<JsonObject> {
  final NoteActivity activity;

  NoteActivityFetchCallback(NoteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
    JsonObject json = response.body();
    // Retrofit gives a null body for non-2xx replies, so those end here silently, with no alert.
    if (json == null) return;

    // A missing key leaves that section's previous value and text unchanged.
    if (json.has("history")) {
      activity.history = json.get("history").getAsString();
      activity.binding.noteTxtHistory.setText(activity.history);
    }
    if (json.has("problem")) {
      activity.problem = json.get("problem").getAsString();
      activity.binding.noteTxtProblem.setText(activity.problem);
    }
    if (json.has("note")) {
      activity.note = json.get("note").getAsString();
      activity.binding.noteTxtNote.setText(activity.note);
    }
  }

  @Override
  public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
    AppUtils.AlertError(activity);
  }
}
