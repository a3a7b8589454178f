/*
 * Wires the home layout: each feature card gets its own click listener, and three buttons open the
 * number check for the typed number over yesterday, the last seven days or all results. The notice
 * is fetched when the screen is created. It also sets up the ad helpers, replaces back with an
 * exit confirmation dialog and ends by asking for missing notification or storage permission. The
 * base context is wrapped with the saved language before anything inflates, so strings and layouts
 * follow the choice made on the language screen.
 */
package com.welranix.sikderithub.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.welranix.sikderithub.Activity.lottery_number_check.LotteryNumberListActivity;
import com.welranix.sikderithub.R;

import app.ads.AdHelper;
import app.ads.RewardedAdHelper;
import app.download.LocaleHelper;
import app.listeners.BumperNavigationListener;
import app.listeners.DismissDialogListener;
import app.listeners.ExitDialogListener;
import app.listeners.LotteryMiddleLess30DaysListener;
import app.listeners.LotteryMiddleLess7DaysListener;
import app.listeners.LotteryMiddleLessListener;
import app.listeners.LotteryMiddleMore30DaysListener;
import app.listeners.LotteryMiddleMore7DaysListener;
import app.listeners.LotteryMiddleMoreListener;
import app.listeners.NoticeResponseCallback;
import app.listeners.NotificationSettingsListener;
import app.listeners.OldResultClickListener;
import app.listeners.PickNumberClickListener;
import app.listeners.ShareAppListener;
import app.listeners.StoragePermissionDialogListener;
import app.listeners.TargetNumberClickListener;
import app.listeners.TodayResultClickListener;
import app.listeners.YesterdayResultClickListener;
import network.ApiClient;

/**
 * Home: the notice banner and one entry for each feature.
 */
public class MainActivity extends AppCompatActivity {

    public CardView headerCard;
    public ImageView headerIcon;
    public LottieAnimationView loadingAnimation;
    public EditText checkNumberInput;
    public AdHelper adHelper;
    public int permissionRequestCode = 101;

    @Override
    public final void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the wrapped locale already applies when
        // setContentView loads resources; until a language is saved, the context passes through
        // unchanged.
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        headerCard = findViewById(R.id.header_card);
        headerIcon = findViewById(R.id.header_icon);
        loadingAnimation = findViewById(R.id.header_loading);
        checkNumberInput = findViewById(R.id.check_number_input);

        findViewById(R.id.today_result).setOnClickListener(new TodayResultClickListener(this));
        findViewById(R.id.yesterday_result).setOnClickListener(new YesterdayResultClickListener(this));
        findViewById(R.id.old_result).setOnClickListener(new OldResultClickListener(this));
        findViewById(R.id.bumper_result).setOnClickListener(new BumperNavigationListener(this));
        findViewById(R.id.target_number).setOnClickListener(new TargetNumberClickListener(this));
        findViewById(R.id.pick_number).setOnClickListener(new PickNumberClickListener(this));
        findViewById(R.id.middle_more).setOnClickListener(new LotteryMiddleMoreListener(this));
        findViewById(R.id.middle_less).setOnClickListener(new LotteryMiddleLessListener(this));
        findViewById(R.id.middle_more7).setOnClickListener(new LotteryMiddleMore7DaysListener(this));
        findViewById(R.id.middle_less7).setOnClickListener(new LotteryMiddleLess7DaysListener(this));
        findViewById(R.id.middle_more30).setOnClickListener(new LotteryMiddleMore30DaysListener(this));
        findViewById(R.id.middle_less30).setOnClickListener(new LotteryMiddleLess30DaysListener(this));
        // The three check buttons share one path and differ only in the clickedType extra sent.
        findViewById(R.id.check_yesterday).setOnClickListener(v -> checkNumber("yesterday"));
        findViewById(R.id.check_last7days).setOnClickListener(v -> checkNumber("last7days"));
        findViewById(R.id.check_all).setOnClickListener(v -> checkNumber("all"));
        findViewById(R.id.share_app).setOnClickListener(new ShareAppListener(this));
        findViewById(R.id.privacy_policy).setOnClickListener(v -> startActivity(new Intent(this, WebViewActivity.class)));

        // Asynchronous; the answer is handled by a NoticeResponseCallback that holds this
        // activity.
        ApiClient.getInstance().getNotice().enqueue(new NoticeResponseCallback(this));

        adHelper = new AdHelper(this, 1);
        // Set right after creation; the callback shows the ad only when interstitialAd is non-null
        // and this activity isn't finishing.
        adHelper.homeAdCallback = new HomeAdCallback(this);
        new RewardedAdHelper(this);

        // Enabled from the start, so system back doesn't finish this screen directly; it always
        // opens the exit dialog, and the listeners on its two buttons decide what happens next.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle(R.string.exit_title)
                        .setMessage(R.string.exit_message)
                        .setPositiveButton(R.string.yes, new ExitDialogListener(MainActivity.this))
                        .setNegativeButton(R.string.no, new DismissDialogListener())
                        .show();
            }
        });

        // Called last, after the layout and every listener exist.
        askPermissions();
    }

    /** Opens the number check for the typed number over the given period. */
    public final void checkNumber(String clickedType) {
        // The input is sent as typed, including an empty string; nothing is trimmed or checked
        // here.
        Intent intent = new Intent(this, LotteryNumberListActivity.class);
        intent.putExtra("lotteryNumber", checkNumberInput.getText().toString());
        intent.putExtra("clickedType", clickedType);
        startActivity(intent);
    }

    /** Asks for notifications first, then for storage to save result images. */
    public final void askPermissions() {
        // Each call shows at most one dialog: the storage prompt appears only when notifications
        // are already enabled, so a user with notifications off sees only the notification prompt.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.notification_message)
                    .setPositiveButton(R.string.settings, new NotificationSettingsListener(this))
                    .setNegativeButton(R.string.no, new DismissDialogListener())
                    .show();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Shown only when WRITE_EXTERNAL_STORAGE isn't granted; when both checks pass, no
            // dialog appears.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.storage_message)
                    .setPositiveButton(R.string.allow, new StoragePermissionDialogListener(this))
                    .setNegativeButton(R.string.no, new DismissDialogListener())
                    .show();
        }
    }

    /**
     * Shows home's interstitial once it has loaded.
     */
    public static final class HomeAdCallback {
        public final MainActivity activity;

        public HomeAdCallback(MainActivity activity) {
            this.activity = activity;
        }

        public void showInterstitialIfReady(AdHelper owner) {
            // A null ad means none has loaded, so nothing happens; the finishing check keeps show
            // from targeting a closing activity.
            if (owner.interstitialAd != null && !activity.isFinishing()) {
                owner.interstitialAd.show(activity);
            }
        }
    }
}
