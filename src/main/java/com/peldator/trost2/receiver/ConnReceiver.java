/*
 * Reacts to connectivity-change broadcasts by choosing a network label and passing it to
 * ChatTypeLiveData.INSTANCE.done. The label is "wifi" when Wi-Fi is connected, "mobile" when only
 * mobile data is, and otherwise an empty string shown with a short toast. Ethernet and Bluetooth
 * info are fetched but do not affect the label.
 */
package com.peldator.trost2.receiver;

import chat.ChatTypeLiveData;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Handles connectivity broadcasts and reports the current network type through ChatTypeLiveData.
 */
public class ConnReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this action is handled; any other broadcast delivered here does nothing.
        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            ConnectivityManager cm = (ConnectivityManager)context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo ethernet = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
            NetworkInfo bluetooth = cm.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH);

            Intent networkIntent = new Intent("NETWORK");

            String network = "";

            // Wi-Fi is tested first, so when Wi-Fi and mobile are both connected the label is
            // "wifi".
            if (wifi != null && wifi.isConnected()){
               network = "wifi";
            }else if(mobile != null && mobile.isConnected()){
                network = "mobile";
            }else {
                Toast.makeText(context,"인터넷 연결이 끊어졌습니다.",Toast.LENGTH_SHORT).show();
            }

            // Reached on every branch, so a lost connection still reports, with the empty label.
            ChatTypeLiveData.INSTANCE.done(network);

        }
    }
}
