package com.welranix.sikderithub;

import android.app.Application;

import network.ApiClient;

/**
 * Points the API client at the server named by the base_url setting.
 */
public final class LotteryApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Set in Application.onCreate, which runs before any activity can call
        // ApiClient.getInstance.
        ApiClient.baseUrl = getString(R.string.base_url);
    }
}
