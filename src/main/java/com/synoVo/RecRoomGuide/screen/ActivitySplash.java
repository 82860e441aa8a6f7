/*
 * Runs the startup screen. If the device is online, it fetches the JSON config from Config.LINK
 * with Volley and parses it with Gson into the shared Config.jsonData. It then tags each item,
 * applies the stored lock flags, sets up the AppLovin SDK and opens ActivityMain after a short
 * delay. If the device is offline or the request fails, the spinner is swapped for a try-again
 * button and an error dialog, and the button runs the same check again.
 */
package com.synoVo.RecRoomGuide.screen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.google.gson.Gson;
import com.synoVo.RecRoomGuide.Config;
import com.synoVo.RecRoomGuide.R;
import com.synoVo.RecRoomGuide.mdel.Item;
import com.synoVo.RecRoomGuide.uttilss.InternetConnection;
import com.synoVo.RecRoomGuide.uttilss.JsonData;
import com.synoVo.RecRoomGuide.uttilss.Preferences;

public class ActivitySplash extends AppCompatActivity {
    private Button tryAgainButton;
    private ProgressBar progressBar;

    private InternetConnection internetConnection;
    /**
     * Created on the first loadData call and reused for every retry, so repeated taps don't build
     * new queues.
     */
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashee);

        tryAgainButton = findViewById(R.id.try_again_button);
        progressBar = findViewById(R.id.animationView);

        internetConnection = new InternetConnection(this);
        if (internetConnection.isConnected()) {
            loadData();
        } else {
            // When offline, the same server-error dialog is shown as for a failed request.
            visibilityHandler(true);
            internetConnection.showErrorDialog();
        }

        tryAgainButton.setOnClickListener(v -> {
            // Shows the spinner before checking again; if the device is still offline, the error
            // state is put back at once.
            visibilityHandler(false);
            if (internetConnection.isConnected()) {
                loadData();
            } else {
                visibilityHandler(true);
                internetConnection.showErrorDialog();
            }
        });
    }

    private void loadData() {
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET,
                Config.LINK, null,
                response -> {
                    // The result goes into the shared Config.jsonData, which later screens read.
                    // It must be set before LockedItems and Done, because both read it.
                    Config.jsonData = new Gson().fromJson(String.valueOf(response), JsonData.class);

                    // Alternate the simple flag item by item, starting with true
                    boolean simple = false;
                    for (int i = 0; i < Config.jsonData.items.size(); i++) {
                        simple = !simple;
                        Config.jsonData.items.get(i).setSimple(simple);
                    }

                    LockedItems();
                    Done();
                }, error -> {
                    visibilityHandler(true);
                    internetConnection.showErrorDialog();
                });

        if (queue == null) queue = Volley.newRequestQueue(this);
        queue.add(jsonRequest);
        queue.getCache().clear();
    }

    /**
     * Exactly one of the two views is visible: true shows the retry button, and false shows the
     * spinner.
     */
    private void visibilityHandler(boolean error) {
        if (error) {
            tryAgainButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            tryAgainButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Preferences.isLocked defaults to true for ids never stored, so only ids stored as false are
     * forced unlocked; every other item keeps the locked value parsed from the JSON.
     */
    private void LockedItems() {
        Preferences preferences = new Preferences(this);
        for (int i = 0; i < Config.jsonData.items.size(); i++) {
            Item item = Config.jsonData.items.get(i);
            if (preferences.isLocked(item.getId())) {
                item.setLocked(item.isLocked());
            } else {
                item.setLocked(false);
            }
        }
    }

    private void Done() {
        // Ad SDK setup is skipped entirely while the app is flagged as suspended; the "max"
        // mediation provider must be set before initializeSdk.
        if (!Config.jsonData.is_app_suspended) {
            if (Config.jsonData.is_max) {
                AppLovinSdk.getInstance(this).setMediationProvider("max");
            }
            AppLovinSdk.initializeSdk(this, appLovinSdkConfiguration -> {
            });
        }

        // Waits 700 ms, then opens the main screen; finish removes the splash so Back doesn't
        // return to it.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(this, ActivityMain.class));
            finish();
        }, 700);
    }
}
