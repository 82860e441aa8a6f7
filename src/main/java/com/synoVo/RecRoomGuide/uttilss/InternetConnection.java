/*
 * Wraps a Context to check whether an active network is connected and to show one of two alert
 * dialogs. The dialogs are AppCompat AlertDialogs, so the Context should be an Activity using an
 * AppCompat theme.
 */
package com.synoVo.RecRoomGuide.uttilss;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.synoVo.RecRoomGuide.R;

public class InternetConnection {

    private final Context context;

    public InternetConnection(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, for example in airplane
        // mode, which counts as offline here.
        return activeNetInfo != null && activeNetInfo.isConnected();
    }

    public void showNoInternetDialog() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.no_internet_connection)
                .setMessage(R.string.connect_msg)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_noo_networks)
                .show();
    }

    public void showErrorDialog() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(R.string.server_error)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_erorre)
                .show();
    }
}
