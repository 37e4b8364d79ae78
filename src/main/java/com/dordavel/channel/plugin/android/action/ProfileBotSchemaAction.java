/*
 * Fetches the profile bot schemas for one app bot and puts the result into ProfileBotSchemaStore.
 * The store's fetch state goes to LOADING first, then to COMPLETE or FAILED, so observers of the
 * store can follow the request.
 */
package com.dordavel.channel.plugin.android.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.repo.ProfileBotSchemasRepo;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.store.ProfileBotSchemaStore;

public class ProfileBotSchemaAction {

    public static void getProfileBotSchemaAction(@Nullable final String appBotId) {

        // A null id does nothing: no request is sent and the fetch state keeps its previous value.
        if (appBotId != null) {

            ProfileBotSchemaStore.get().profileBotSchemasFetchState.set(FetchState.LOADING);

            // The request is registered under REQUEST_PROFILE_BOT_SCHEMAS and tied to
            // SETTINGS_CLOSED and SHUTDOWN for cancellation.
            Api.getProfileBotSchemas(appBotId).runBy(ActionType.REQUEST_PROFILE_BOT_SCHEMAS).cancelBy(ActionType.SETTINGS_CLOSED, ActionType.SHUTDOWN).run(new RestSubscriber<ProfileBotSchemasRepo>() {

                @Override
                public void onError(RetrofitException error) {
                    ProfileBotSchemaStore.get().profileBotSchemasFetchState.set(FetchState.FAILED);
                }

                @Override
                public void onSuccess(@NonNull ProfileBotSchemasRepo data) {
                    // The schemas are stored before the state turns COMPLETE, so a listener
                    // reacting to COMPLETE already sees the new list.
                    ProfileBotSchemaStore.get().profileBotSchemas.set(data.getProfileBotSchemas());
                    ProfileBotSchemaStore.get().profileBotSchemasFetchState.set(FetchState.COMPLETE);
                }

            });
        }
    }

}
