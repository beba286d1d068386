/*
 * Listens for a broadcast, reads the active network from ConnectivityManager and turns its type
 * into a short status text. It then sends that text in a new broadcast with action "broadCastName"
 * under the extra "message", so any receiver registered for that action learns the connection
 * state as plain text.
 */
package com.sellanor.turbovpnsecurevpnproxy.extra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MyInternetStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String status=null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // A null active network means no connection at all, which gives the no-internet text.
        if (null != activeNetwork) {

            if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                status = "Wifi enabled";
            }

            if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                status = "Mobile data enabled";
            }

        } else {
            status = "No internet  available";
        }

        // Other network types leave the status unset
        if(status == null || status.isEmpty()){
            status = "No Internet Connection";
        }
        Intent broadcastIntent=new Intent("broadCastName");
        broadcastIntent.putExtra("message",status);
        context.sendBroadcast(broadcastIntent);
    }
}
