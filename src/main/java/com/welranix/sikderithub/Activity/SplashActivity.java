/*
 * Gates app startup. onCreate gets a RemoteConfig from a settings object created once under a
 * class lock, then checks connectivity. When online, after one second it fetches remote config and
 * requests the ad config; when offline, a dialog that cannot be dismissed repeats the check. A
 * failed config fetch goes straight to checkForUpdate. When request code 124 returns, a cancelled
 * or failed update fetches config again, and a successful one calls checkForUpdate. checkForUpdate
 * sends the version code and then either shows a blocking update dialog or moves on to
 * LanguageActivity on first launch, or to MainActivity otherwise; errors there show a retry
 * dialog.
 */
package com.welranix.sikderithub.Activity;

import config.RemoteConfig;
import config.RemoteConfigBuilder;
import config.RemoteConfigHolder;
import config.RemoteConfigSettings;

import app.dispatch.TaskCallbackAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.welranix.sikderithub.Model.UpdateModelResponse;
import com.welranix.sikderithub.R;

import callbacks.AdmobCallback;
import network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set in onCreate and sent as the only argument of checkUpdate.
     */
    public int appVersionCode;


    public static final int defaultValue = 0;


    public RemoteConfig remoteConfig;

    /** Play's in-app update service. */
    public C2.b_2 updateManager = new C2.b_2();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A literal, not read from the installed package, so reporting a different version needs
        // this value changed.
        appVersionCode = 28;

        Context applicationContext = getApplicationContext();
        RemoteConfigSettings settings;
        // Locking on the holder class makes the null check and the assignment one step, so two
        // callers cannot both create settings.
        synchronized (RemoteConfigHolder.class) {
            if (RemoteConfigHolder.instance == null) {
                Context appContext = applicationContext.getApplicationContext();
                // Falls back to the given context if getApplicationContext returns null.
                Context context = appContext != null ? appContext : applicationContext;
                RemoteConfigBuilder builder = new RemoteConfigBuilder();
                builder.context = context;
                RemoteConfigHolder.instance = new RemoteConfigSettings(builder);
            }
            settings = RemoteConfigHolder.instance;
        }
        // The provider's result is cast, so it must yield a RemoteConfig or a ClassCastException
        // is thrown here.
        remoteConfig = (RemoteConfig) settings.configProvider.get();

        // Runs last, so remoteConfig is set before any path reaches fetchRemoteConfig.
        checkInternet();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 124 is handled. A result code other than RESULT_CANCELED and RESULT_OK
        // is treated as failed.
        if (requestCode == 124) {
            if (resultCode == RESULT_CANCELED) {
                // Update cancelled, check again
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                // Goes back to the config fetch rather than straight to the update check.
                fetchRemoteConfig();
            } else if (resultCode != RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                fetchRemoteConfig();
            } else {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                // Success skips the config fetch and asks the server right away.
                checkForUpdate();
            }
        }
    }


    public final void checkInternet() {
        // Stays false when there is no ConnectivityManager, which leads to the offline dialog.
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                .getSystemService(CONNECTIVITY_SERVICE);

        if (cm != null) {
            // getActiveNetwork arrived in API 23, so older releases take the else branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // API 23 and above: check the transports of the active network
                Network network = cm.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities actNw = cm.getNetworkCapabilities(network);
                    if (actNw != null) {
                        // Only Wi-Fi or cellular counts; an active network with just another
                        // transport, such as Ethernet, is treated as offline.
                        isConnected = actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                    }
                }
            } else {
                // Below API 23 use the active network info
                NetworkInfo nwInfo = cm.getActiveNetworkInfo();
                if (nwInfo != null && nwInfo.isConnected()) isConnected = true;
            }
        }

        if (isConnected) {

            // After one second check for updates and load the ad config
            new Handler().postDelayed(() -> {
                fetchRemoteConfig();

                // Started in the same runnable as the config fetch, so the ad config request does
                // not wait for that fetch.
                ApiClient.getInstance().getAdConfig("admob").enqueue(new AdmobCallback());
            }, 1000);

        } else {

            final Dialog dialogs = new Dialog(this, R.style.AppTheme);
            dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside taps cannot close the dialog, so the retry button is the
            // only way forward.
            dialogs.setCancelable(false);
            dialogs.setContentView(R.layout.dialog_internet);
            dialogs.getWindow().setBackgroundDrawableResource(R.color.internet_dialog_background);
            Button dialogButton = dialogs.findViewById(R.id.btn_dialog_id);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialogs.dismiss();
                    // Dismissing first means a device that is still offline sees one fresh dialog
                    // instead of stacked ones.
                    checkInternet();

                }
            });
            dialogs.show();

        }
    }

    public final void fetchRemoteConfig() {
        try {
            // Success hands over to a TaskCallbackAdapter given this activity; failure skips the
            // config and goes on to the update check.
            remoteConfig.fetch().addOnSuccessListener(new TaskCallbackAdapter(this, 18)).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    checkForUpdate();
                }
            });
        } catch (Exception e) {
            // A synchronous exception is only logged, and no later startup step is started from
            // here.
            Log.d("error", String.valueOf(e.getMessage()));
        }
    }

    /** Goes on after the in-app update step: asks the server about updates. */
    public final void continueStartup() {
        checkForUpdate();
    }

    public final void checkForUpdate() {
        // Retrofit calls these methods on the main thread, so dialogs and activity starts can be
        // made directly inside them.
        ApiClient.getInstance().checkUpdate(appVersionCode).enqueue(new Callback<UpdateModelResponse>() {
            public void onResponse(Call<UpdateModelResponse> call, Response<UpdateModelResponse> response) {
                // An unsuccessful response or empty body is handled as a failed request.
                if (response.isSuccessful() && response.body() != null) {
                    UpdateModelResponse updateData = response.body();
                    // Non-null data means an update is offered; null data means startup moves on
                    // to the next screen.
                    if (updateData.getData() != null) {
                        String image_url = updateData.getData().getImage_url();
                        String referLink = updateData.getData().getRefer_link();
                        final Dialog dialogs = new Dialog(SplashActivity.this, R.style.AppTheme);
                        dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogs.setCancelable(false);
                        dialogs.setContentView(R.layout.dialog_update);
                        dialogs.getWindow().setBackgroundDrawableResource(R.color.update_dialog_background);
                        TextView txt_dialog = dialogs.findViewById(R.id.myDialog_text_id);
                        txt_dialog.setText("New Update Available !! \n Please Update Your App !!");
                        ImageView imageView = dialogs.findViewById(R.id.imageView);
                        // Glide loads the image asynchronously, so the dialog can appear before
                        // the picture does.
                        Glide.with(dialogs.getContext()).load(image_url).into(imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                // Tapping the image opens referLink in whatever app handles its
                                // scheme.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(referLink));
                                SplashActivity.this.startActivity(intent);
                            }
                        });
                        Button btn_exit = dialogs.findViewById(R.id.btn_exit_id);
                        // With exit hidden and the dialog not cancelable, the update button is the
                        // only way out of this dialog.
                        btn_exit.setVisibility(View.GONE);
                        Button btn_dialog = dialogs.findViewById(R.id.btn_dialog_id);
                        btn_dialog.setText("Update  Now");
                        btn_dialog.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                dialogs.cancel();
                                // A market URI needs a store app; without one startActivity
                                // throws, and the catch opens the web page instead.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    // No store app installed, open the store page in the browser
                                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                    startActivity(intent1);
                                }
                            }
                        });

                        dialogs.show();
                    } else {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this);
                        // A missing key reads as true, so a fresh install goes to LanguageActivity
                        // once.
                        if (preferences.getBoolean("first_time_lunch", true)) {
                            // First launch: let the user choose a language
                            Intent mainIntent = new Intent(SplashActivity.this, LanguageActivity.class);
                            // These flags clear the task, so pressing back on the next screen does
                            // not return to the splash.
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            SplashActivity.this.startActivity(mainIntent);
                            SplashActivity.this.finish();
                            // finish only schedules destruction, so the flag is still written;
                            // apply saves it in the background.
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).edit();
                            editor.putBoolean("first_time_lunch", false);
                            editor.apply();
                        } else {
                            Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            SplashActivity.this.startActivity(mainIntent);
                            SplashActivity.this.finish();
                        }
                    }
                } else {
                    // Wrapping the response in an HttpException sends non-2xx codes and empty
                    // bodies to the same retry dialog as network errors.
                    onFailure(call, new HttpException(response));
                }
            }

            // A failed request says so and offers to ask again.
            public void onFailure(Call<UpdateModelResponse> call, Throwable t) {
                // Retry starts a new request, and the dialog cannot be closed any other way.
                new AlertDialog.Builder(SplashActivity.this)
                        .setMessage("Could not reach the server. Please try again.")
                        .setCancelable(false)
                        .setPositiveButton("Retry", (dialog, which) -> checkForUpdate())
                        .show();
            }
        });
    }
}
