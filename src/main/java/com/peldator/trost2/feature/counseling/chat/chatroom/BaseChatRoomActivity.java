package com.peldator.trost2.feature.counseling.chat.chatroom;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

abstract public class BaseChatRoomActivity extends ExtendedActivity {
    private boolean injected = false;

    BaseChatRoomActivity() {
        // Registered in the constructor, before the activity can receive its context.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    // Injects the activity's dependencies the first time a context becomes available.
    @Override
    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so a failed injection is not retried; the casts require this
            // object to be both a GeneratedComponentManagerHolder and a ChatRoomActivity.
            injected = true;
            ((ChatRoomComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectChatRoomActivity((ChatRoomActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
