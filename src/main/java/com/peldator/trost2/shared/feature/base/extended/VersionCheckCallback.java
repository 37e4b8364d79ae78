/*
 * Receives the app-initiation response and forwards the server's Android version string to the
 * activity that made the request. Which of the two fields is set depends on the constructor used,
 * and the other is null. Failures only print a stack trace; unsuccessful responses, a null body,
 * or data without the version key are ignored.
 */
package com.peldator.trost2.shared.feature.base.extended;

import app.api.ApiClient;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

class VersionCheckCallback implements ApiClient.ApiCallback<JsonObject> {

    final ExtensionFragmentActivity activity;
    final ExtendedActivity extendedActivity;

    VersionCheckCallback(ExtensionFragmentActivity activity) {
        this.activity = activity;
        this.extendedActivity = null;
    }

    VersionCheckCallback(ExtendedActivity activity) {
        this.activity = null;
        this.extendedActivity = activity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            JsonObject body = response.body();
            if (body == null) {
                return;
            }
            // The version sits under the "data" object, read as "appVersion_Android".
            JsonObject data = body.get("data").getAsJsonObject();
            if (data.has("appVersion_Android")) {
                String latestVersion = data.get("appVersion_Android").getAsString();
                // A non-null activity means the first constructor was used; otherwise
                // ExtendedActivity's static check receives the other field.
                if (activity != null) {
                    activity.checkAppVersion(latestVersion);
                } else {
                    ExtendedActivity.checkAppVersion(extendedActivity, latestVersion);
                }
            }
        }
    }
}
