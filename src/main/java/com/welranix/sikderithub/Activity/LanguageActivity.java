/*
 * Lets the user pick English or Bangla, saves the choice through LocaleHelper and moves on to
 * MainActivity.
 */
package com.welranix.sikderithub.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welranix.sikderithub.R;

import app.download.LocaleHelper;

/**
 * First launch: the language the screens use from now on.
 */
public class LanguageActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        findViewById(R.id.language_english).setOnClickListener(v -> choose("en"));
        findViewById(R.id.language_bangla).setOnClickListener(v -> choose("bn"));
    }

    /**
     * The language is saved before MainActivity starts, because its attachBaseContext reads it
     * through LocaleHelper.wrap. finish removes this screen, so back doesn't return to it.
     */
    public final void choose(String language) {
        LocaleHelper.setLanguage(this, language);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
