package com.peldator.trost2.shared.feature.base.extended;

import app.api.ApiClient;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

class VersionCheckCallback implements ApiClient.ApiCallback<JsonObject> {

    final ExtensionFragmentActivity activity;

    VersionCheckCallback(ExtensionFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Only a successful response with a body is read. "data" must be present and be an object.
        // The check runs only when it carries "appVersion_Android".
        if (response.isSuccessful()) {
            JsonObject body = response.body();
            if (body == null) {
                return;
            }
            JsonObject data = body.get("data").getAsJsonObject();
            if (data.has("appVersion_Android")) {
                activity.checkAppVersion(data.get("appVersion_Android").getAsString());
            }
        }
    }
}
