package com.peldator.trost2.shared.feature.base.extended;

import app.api.ApiClient;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the initiateApp reply from sendAppInfo. It holds a reference to the activity until the
 * call ends.
 */
class VersionCheckCallback implements ApiClient.ApiCallback<JsonObject> {

    final ExtendedActivity activity;

    VersionCheckCallback(ExtendedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable error) {
        // Failures are only printed.
        error.printStackTrace();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
        // A version check runs only for a successful body that has data.appVersion_Android.
        if(result.isSuccessful()){
            String latestVersion = null;
            JsonObject data = result.body();
            if( data == null ) {
                return;
            }
            JsonObject versionInformation = data.getAsJsonObject("data");

            if( versionInformation.has("appVersion_Android") ) {
                latestVersion = versionInformation.get("appVersion_Android").getAsString();
                ExtendedActivity.checkAppVersion(activity, latestVersion);
            }
        }
    }
}
