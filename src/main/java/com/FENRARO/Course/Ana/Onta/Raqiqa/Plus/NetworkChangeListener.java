/*
 * A broadcast receiver that shows a short Toast whenever the device's active network is absent or
 * not connected; a connected network produces no message.
 */
package com.FENRARO.Course.Ana.Onta.Raqiqa.Plus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Tells the user with a Toast when a connectivity change leaves no connection.
 */
public class NetworkChangeListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so this case also
        // counts as offline.
        if (networkInfo == null || !networkInfo.isConnected()) {
            Toast.makeText(context, "لا يوجد اتصال بالإنترنت", Toast.LENGTH_SHORT).show();
        }
    }
}
