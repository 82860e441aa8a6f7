/*
 * Shows the item list and decides what each tap does: without a connection it opens a no-internet
 * dialog, a locked item opens a dialog offering a rewarded ad, and an unlocked item counts toward
 * an interstitial before CntActivity opens with the tapped position. Banner, interstitial and
 * rewarded ads are all started in onCreate, and whenever Inter invokes the listener set in
 * loadInter, it reloads the interstitial and navigates. A granted reward unlocks the item in
 * Config.jsonData.items, refreshes its row and saves the unlock in Preferences. The rewarded state
 * goes to CntActivity and comes back through the "result" extra.
 */
package com.synoVo.RecRoomGuide.screen;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synoVo.RecRoomGuide.Config;
import com.synoVo.RecRoomGuide.R;
import com.synoVo.RecRoomGuide.adaptere.ItemAdapter;
import com.synoVo.RecRoomGuide.adss.Bnr;
import com.synoVo.RecRoomGuide.adss.Inter;
import com.synoVo.RecRoomGuide.adss.Reward;
import com.synoVo.RecRoomGuide.uttilss.InternetConnection;
import com.synoVo.RecRoomGuide.uttilss.Preferences;

public class ActivityAtem extends AppCompatActivity implements ItemAdapter.ItemClickListener {
    /**
     * position is the last tapped row, read later by the reward callbacks and by navigate.
     * clicksToShowInter is the click count at which the next interstitial shows, and clicks counts
     * taps on unlocked items.
     */
    private int position, clicksToShowInter, clicks = 0;
    // adapter
    private ItemAdapter itemAdapter;
    // Ads
    private Inter inter;
    private Reward reward;
    private Preferences preferences;

    // Rewarded dialog
    private Dialog rewardedDialog;

    /*---------------------------------------On Create------------------------------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itemes);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(0);
        // The first threshold equals the configured rate, and each time it is reached,
        // checkToShowInter raises it by that rate.
        clicksToShowInter = Config.jsonData.inter_show_rate;

        // ***------------------preferences-----------------***
        preferences = new Preferences(this);

        // ***------------------Ads------------------***
        loadBanner();
        loadInter();
        loadRewarded();

        // ***------------------Recycler------------------***
        recyclerView();
    }

    /*---------------------------------------Item Click------------------------------------------*/
    @Override
    public void onItemClick(View view, int position) {
        // Stored so that the reward callbacks and navigate, which run later, act on the row that
        // was tapped.
        this.position = position;
        InternetConnection internetConnection = new InternetConnection(this);
        // Unless isConnected reports true, a tap only opens the no-internet dialog.
        if (internetConnection.isConnected()) {
            // The adapter position indexes Config.jsonData.items, so the list order must match
            // that data.
            if (Config.jsonData.items.get(this.position).isLocked())
                rewardedDialog();
            else {
                // Only taps on unlocked items advance the interstitial counter.
                clicks++;
                checkToShowInter();
            }
        } else
            internetConnection.showNoInternetDialog();
    }

    // ***------------------Show Reward Dialog------------------***
    private void rewardedDialog() {
        rewardedDialog = new Dialog(this);
        rewardedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Because the dialog cannot be cancelled, only the close view, the reward callbacks or a
        // dismiss call can remove it.
        rewardedDialog.setCancelable(false);
        rewardedDialog.setContentView(R.layout.reoarded_dialogg);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(rewardedDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        rewardedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rewardedDialog.getWindow().setAttributes(layoutParams);
        rewardedDialog.show();
        TextView textRewarded = rewardedDialog.findViewById(R.id.rewardedTitle);
        ProgressBar loadingRewarded = rewardedDialog.findViewById(R.id.loadingRewarded);
        Button watchAdButton = rewardedDialog.findViewById(R.id.watchAdButton);
        View closeRewarded = rewardedDialog.findViewById(R.id.closeRewarded);
        closeRewarded.setOnClickListener(v -> {
            watchAdButton.setVisibility(View.VISIBLE);
            rewardedDialog.dismiss();
        });
        rewardedDialog.setOnDismissListener(dialog -> watchAdButton.setVisibility(View.VISIBLE));
        watchAdButton.setOnClickListener(v -> {
            watchAdButton.setVisibility(View.GONE);
            loadingRewarded.setVisibility(View.VISIBLE);
            // After a 2000 ms spinner it requests the ad and then hides the spinner.
            new Handler().postDelayed(() -> {
                showRewarded(watchAdButton, textRewarded);
                loadingRewarded.setVisibility(View.GONE);
            }, 2000);
        });
        rewardedDialog.show();
    }

    // ***------------------Show Reward------------------***
    private void showRewarded(Button watchAdButton, TextView textRewarded) {
        // Each request replaces the Reward listener, so the callbacks always act on the current
        // dialog and the current position.
        reward.setRewardedListener(new Reward.RewardedListener() {
            @Override
            public void onRewardedCompleted() {
                // Starts the next rewarded load at once, so another locked item can offer an ad.
                reward.loadRewarded();
                rewardedDialog.dismiss();
                Config.jsonData.items.get(position).setLocked(false);
                itemAdapter.notifyItemChanged(position);
                reward.rewardedState = 0;
                // Saves the unlock under the item's id, so it is kept in Preferences and not only
                // in the in-memory list.
                preferences.setLocked(Config.jsonData.items.get(position).getId(), false);
            }

            @Override
            public void onRewardedFailed() {
                watchAdButton.setVisibility(View.GONE);
                textRewarded.setText(getString(R.string.ad_is_not_available));
                // State 2 is later passed to CntActivity by navigate, and if it comes back,
                // onActivityResult reloads the ad.
                reward.rewardedState = 2;
            }

            @Override
            public void onAdClosed() {
                rewardedDialog.dismiss();
            }
        });
        // If reward.rewardedState still equals 1 one second after the show request, the button is
        // hidden and the not-available text is shown.
        new Handler().postDelayed(() -> {
            if (reward.rewardedState == 1) {
                watchAdButton.setVisibility(View.GONE);
                textRewarded.setText(getString(R.string.ad_is_not_available));
            }
        }, 1000);
        reward.showRewarded();
    }

    // ***------------------onActivityResult------------------***
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CntActivity is started with request code 2 and hands the rewarded state back under
        // "result"; a state of 2 (failed) reloads the rewarded ad.
        if (data != null && data.getIntExtra("result", 0) == 2)
            reward.loadRewarded();
    }

    // ***------------------Check to show Inter Ads------------------***
    private void checkToShowInter() {
        // Example: a rate of 0 means every tap navigates directly, and a rate of 1 means every tap
        // shows the interstitial. With a rate of 3, the third tap shows it and the threshold moves
        // to 6, then the sixth tap shows it, and every other tap navigates directly.
        if (clicksToShowInter == 0)
            callNavigate();
        else {
            if (clicksToShowInter == 1)
                showInter();
            else {
                if (clicksToShowInter == clicks) {
                    showInter();
                    clicksToShowInter += Config.jsonData.inter_show_rate;
                } else
                    callNavigate();
            }
        }
    }

    private void callNavigate() {
        navigate();
    }

    /**
     * This does not navigate by itself; opening CntActivity is left to the Inter listener set in
     * loadInter.
     */
    private void showInter() {
        inter.showInterstitial();
    }

    // ***------------------Recycler View------------------***
    private void recyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemAdapter = new ItemAdapter(this, this);
        // Row taps arrive in onItemClick with the adapter position.
        itemAdapter.setClickListener(this);
        recyclerView.setAdapter(itemAdapter);
    }

    // ***------------------Navigate------------------***
    private void navigate() {
        Intent intent = new Intent(this, CntActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("result", reward.rewardedState);
        // The current rewarded state travels in the "result" extra, and request code 2 asks for a
        // result back.
        startActivityForResult(intent, 2);
    }

    // ***------------------Ads Rewarded------------------***
    private void loadRewarded() {
        reward = new Reward(this, this);
        reward.loadRewarded();
    }

    // ***------------------Ads Banner------------------***
    private void loadBanner() {
        Bnr bnr = new Bnr(this, this);
        bnr.loadBnr();
    }

    // ***------------------Ads Inter------------------***
    private void loadInter() {
        inter = new Inter(this, this);
        // The listener is attached only after 2000 ms, while the first load below starts
        // immediately.
        new Handler().postDelayed(() -> {
            inter.setOnInterListener(() -> {
                inter.loadInter();
                navigate();
            });
        }, 2000);
        inter.loadInter();
    }

    //  Rating ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private void rate() {
        try {
            // Tries the Play Store app link first and falls back to the web page when no activity
            // can handle the market link.
            startActivity(rateIntentForUrl("market://details"));
        } catch (ActivityNotFoundException e) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        // NO_HISTORY keeps the store page off the back stack, and MULTIPLE_TASK together with
        // NEW_DOCUMENT opens it as a separate task.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }

    //  Menu ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The share and rate items are handled here, and any other item goes to the default
        // handling.
        switch (item.getItemId()) {
            case R.id.share:
                share();
                return true;
            case R.id.rate:
                rate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void share() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The shared text is the share_msg string, then a newline, then the Play Store web link
        // for this package.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg) + "\n" + "https://play.google.com/store/apps/details?id=" + this.getPackageName());
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }
}
