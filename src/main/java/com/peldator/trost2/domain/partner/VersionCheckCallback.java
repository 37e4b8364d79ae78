/*
 * Handles the initiateApp response sent from PartnerMainActivity.sendDeviceInfo. When the body's
 * "data" object has appVersion_Android, the value is saved as the latest app version in settings
 * and then passed to the activity's checkAppVersion.
 */
package com.peldator.trost2.domain.partner;

import app.api.ApiClient;
import app.di.AppDependencies;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

class VersionCheckCallback implements ApiClient.ApiCallback<JsonObject> {
    final PartnerMainActivity activity;

    VersionCheckCallback(PartnerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            JsonObject body = response.body();
            // A successful response with an empty body ends here without touching settings.
            if (body == null) return;

            JsonObject data = body.getAsJsonObject("data");
            if(data.has("appVersion_Android")){
                String version = data.get("appVersion_Android").getAsString();
                AppDependencies.INSTANCE.getSetting().setLatestAppVersion(version);
                activity.checkAppVersion(version);
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Failures are only printed; no version is stored or checked.
        t.printStackTrace();
    }
}
