/*
 * Shows three strings from the starting intent, middleFirst, middleName and middleSecond, each in
 * its own text view under a middle-number toolbar title.
 */
package com.welranix.sikderithub.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welranix.sikderithub.R;

import app.listeners.BackNavigationCallback;
import helper.BackHelper;

/**
 * Shows a middle number with the full number's first and second parts.
 */
public class FullMiddleNumberActivity extends AppCompatActivity {

    public BackHelper backHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_middle_number);

        backHelper = new BackHelper(this);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(R.string.middle_number);
        findViewById(R.id.back_button).setOnClickListener(v -> backHelper.goBack());

        // A missing extra gives null, which TextView shows as empty text.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.full_first)).setText(intent.getStringExtra("middleFirst"));
        ((TextView) findViewById(R.id.full_middle)).setText(intent.getStringExtra("middleName"));
        ((TextView) findViewById(R.id.full_second)).setText(intent.getStringExtra("middleSecond"));

        getOnBackPressedDispatcher().addCallback(this, new BackNavigationCallback(this, 1));
    }
}
