/*
 * Entry screen. When the config marks the app as suspended, it shows a suspend view and a dialog
 * that cannot be cancelled, whose button opens update_URL. Otherwise it loads an interstitial, and
 * the start button only shows that interstitial; the interstitial listener reloads it and opens
 * ActivityAtem. Pressing back opens an exit dialog that offers to rate the app or to leave through
 * the default back handling.
 */
package com.synoVo.RecRoomGuide.screen;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.synoVo.RecRoomGuide.Config;
import com.synoVo.RecRoomGuide.R;
import com.synoVo.RecRoomGuide.adss.Inter;

public class ActivityMain extends AppCompatActivity {
    private Inter inter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainnne);
        // While suspended, no interstitial is loaded and the start button gets no click listener.
        if (Config.jsonData.is_app_suspended) {
            findViewById(R.id.suspendView).setVisibility(View.VISIBLE);
            suspendedDialog();
        } else {
            loadInter();
            // The start button only requests the interstitial; ActivityAtem is opened from the
            // listener set in loadInter.
            findViewById(R.id.startBTN).setOnClickListener(view -> inter.showInterstitial());
        }
    }

    private void loadInter() {
        inter = new Inter(this, this);
        // The listener is attached before the first load so that it is in place for every callback
        // from Inter.
        inter.setOnInterListener(() -> {
            inter.loadInter();
            navigate();
        });
        inter.loadInter();
    }

    private void navigate() {
        startActivity(new Intent(this, ActivityAtem.class));
    }

    private void suspendedDialog() {
        Dialog suspendedDialog = new Dialog(this);
        suspendedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Because the dialog cannot be cancelled, back presses and outside taps do not close it;
        // only the update button acts.
        suspendedDialog.setCancelable(false);
        suspendedDialog.setContentView(R.layout.suspanded_dialogs);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(suspendedDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        suspendedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        suspendedDialog.getWindow().setAttributes(layoutParams);
        TextView text_title = suspendedDialog.findViewById(R.id.title);
        TextView text_msg = suspendedDialog.findViewById(R.id.msg);
        text_title.setText(Config.jsonData.update_title);
        text_msg.setText(Config.jsonData.update_message);
        suspendedDialog.findViewById(R.id.btn_update).setOnClickListener(view -> update());
        suspendedDialog.show();
    }

    private void update() {
        String url = Config.jsonData.update_URL;
        if (url.contains("https://"))
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
        else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + url)));
            }
        }
    }

    //  Rating ---------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private void exitRatingDialog() {
        Dialog exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.rating_dilog_exite);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(exitDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.getWindow().setAttributes(layoutParams);
        exitDialog.findViewById(R.id.exitBtn).setOnClickListener(view -> {
            exitDialog.dismiss();
            // Calls the default back handling directly, because this class's onBackPressed only
            // opens the dialog.
            super.onBackPressed();
        });
        exitDialog.findViewById(R.id.rateBtn).setOnClickListener(view -> {
            rate();
            exitDialog.dismiss();
        });
        exitDialog.show();
    }

    private void rate() {
        try {
            startActivity(rateIntentForUrl("market://details"));
        } catch (ActivityNotFoundException e) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }


    @Override
    public void onBackPressed() {
        // Back never leaves directly; leaving requires the dialog's exit button.
        exitRatingDialog();
    }


}
