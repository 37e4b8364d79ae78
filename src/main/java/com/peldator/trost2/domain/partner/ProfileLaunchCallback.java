/*
 * Handles the partner-info response requested by PartnerMainActivity.joinToProfile. On a
 * successful response it opens ProfileClientActivity with the body as a JSON string, fixed
 * chat-type flags with selection, recommendation and monthly options off, and the current user id
 * as partnerID.
 */
package com.peldator.trost2.domain.partner;

import android.content.Intent;

import com.peldator.trost2.StringResourceIds;
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity;

import app.api.ApiClient;
import app.di.AppDependencies;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

class ProfileLaunchCallback implements ApiClient.ApiCallback<JsonObject> {
    final PartnerMainActivity activity;

    ProfileLaunchCallback(PartnerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Only 2xx responses open the profile; other status codes do nothing.
        if (response.isSuccessful()) {
            Intent intent = new Intent(activity, ProfileClientActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a profile screen already in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("result", response.body().toString());
            intent.putExtra("type", "chat");
            intent.putExtra("isAvailSelection", false);
            intent.putExtra("isRecommendPartner", false);
            intent.putExtra("isMonthlyCounselor", false);
            intent.putExtra("partnerID", AppDependencies.INSTANCE.getSetting().getUserId());
            activity.Startactivity(intent);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Any failure reported here shows the network retry toast on the calling activity.
        activity.toast(StringResourceIds.info_network_check_internet_and_retry);
    }
}
