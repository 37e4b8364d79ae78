/*
 * Handles the journal_w reply for NoteActivity; the fields it sets reach the screen only through
 * showMainLayout, which it calls on success.
 */
package com.peldator.trost2.feature.counseling.chat.note;

import app.helper.AppUtils;

import app.res.StringIds;

import org.jetbrains.annotations.NotNull;

import app.api.ApiClient;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Stores returned values after a write. Only a response with the written field shows the success
 * toast and returns to the main view.
 */
class NoteActivitySaveCallback implements ApiClient.ApiCallback<JsonObject> {
  final NoteActivity activity;

  NoteActivitySaveCallback(NoteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
    JsonObject json = response.body();
    if (json == null) return;

    if (json.has("history")) {
      activity.history = json.get("history").getAsString();
    }
    if (json.has("problem")) {
      activity.problem = json.get("problem").getAsString();
    }
    if (json.has("note")) {
      activity.note = json.get("note").getAsString();
    }
    // Example: with target "note" and a reply holding only history, history is stored but no toast
    // shows and the editor stays open.
    if (json.has(activity.target)) {
      activity.toast(StringIds.txt_partner_note_save_ok);

      activity.showMainLayout();
    }
  }

  /**
   * The editor and its text are left as they were, so saving can be tried again.
   */
  @Override
  public void onFailure(Call<JsonObject> call, Throwable t) {
    AppUtils.AlertError(activity);
    activity.toast(StringIds.txt_partner_note_save_retry);
  }
}
