/*
 * Shows the subscription state as read once at creation, so a change to Levis.isSubscribe while
 * the screen is open is not reflected until the activity is created again.
 */
package com.pelrezo.gstcalculator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells whether the ad-free subscription is active, as MainActivity's billing check left it in
 * Levis. While it is not, Subscribe opens this app's store page.
 */
public class PremiumActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.premium);

        boolean subscribed = Levis.getInstance().isSubscribe;
        TextView status = findViewById(R.id.tvPremiumStatus);
        View subscribe = findViewById(R.id.btnSubscribe);
        status.setText(subscribed ? "Ad-free subscription is active" : "Ad-free subscription is not active");
        // GONE rather than INVISIBLE, so a subscriber sees no empty gap where the button would be.
        subscribe.setVisibility(subscribed ? View.GONE : View.VISIBLE);
        subscribe.setOnClickListener(v -> {
            try {
                // The market: address opens the store app; if no activity can handle it, the web
                // store address for the same package is started instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
    }
}
