/*
 * Hosts the calculator screens. onCreate loads the layout and starts a Play Billing connection to
 * learn whether a subscription exists. It also pulls ad IDs and ad switches from Firebase Remote
 * Config, sizes the ad button from the toolbar height and shows the first screen. The drawer calls
 * back into onDrawerItemSelected, which either swaps the fragment in content_frame through
 * selectItem or launches the settings, share and store intents. Results go into the shared Levis
 * instance and into the static result_currancy string, which a background request fills using the
 * saved pair of currency codes.
 */
package com.pelrezo.gstcalculator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.Ads.InterstitialAds;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.zalnevan.AGeFragment;
import com.zalnevan.CitiFragment;
import com.zalnevan.CompassFragment;
import com.zalnevan.CurrencyFragment;
import com.zalnevan.DrawerFragment;
import com.zalnevan.GSTFragment;
import com.zalnevan.LoanFragment;
import com.zalnevan.UnitFragment;
import com.google.Helper;
import com.google.Utilty;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Implements the drawer's listener, so both drawer callbacks arrive here: the two-argument form
 * handles the settings, share and rate entries, and the one-argument form switches screens.
 */
public class MainActivity extends AppCompatActivity implements DrawerFragment.FragmentDrawerListener {

    public static final String ads = "AdsPref";
    public static final String adsCount = "AdsPrefCount";
    public static final String adsCountNo = "AdsPrefCountNo";
    public static final String startAppID = "startAppID";
    public static final String MyPrefsSubscription = "MyPrefsSubscription";

    /**
     * The shared instance that this activity fills with screen size, toolbar height, subscription
     * state, base URL and remote-config ad settings; it is taken in the constructor so it is ready
     * before onCreate runs.
     */
    Levis levis;

    Toolbar toolbar;
    ImageView btnAds, btnNoAds;
    DrawerLayout drawerLayout;

    /**
     * Raw response body of the last CurrancyApi request; it is only assigned when the request
     * succeeds, so it keeps its previous value, at first empty, when there is no network or the
     * call throws.
     */
    public static String result_currancy = "";
    public static SharedPreferences adsPref, adsPrefCount;
    public static Handler handler;
    DrawerFragment drawerFragment;
    Fragment fragment = null;

    public SharedPreferences sharedpreferences;

    /**
     * Built in SubscriptionChecker and reused by checkSubscriptionStatus, which may only run once
     * the connection has finished setup.
     */
    private BillingClient billingClient;


    boolean isBack;

    public MainActivity() {
        levis = Levis.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        FirebaseApp.initializeApp(this);

        Log.e("CompassFragment", "onCreate: Main : " + levis.isSubscribe);

        // Both calls only start asynchronous work whose results arrive later on callbacks, so
        // nothing below may assume that isSubscribe or the ad IDs are already set.
        SubscriptionChecker();
        fetchFromFirebase();
        // getMetrics fills the passed object in place with the full display size in pixels, which
        // is stored for other screens to read.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        levis.height = metrics.heightPixels;
        levis.width = metrics.widthPixels;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        btnAds = findViewById(R.id.done);
        btnNoAds = findViewById(R.id.btnNoAds);

        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Calculator");

        try {
            // If decrypt throws, the exception is only logged and baseUrl keeps whatever value it
            // already had; CurrancyApi later builds its URL from it as is.
            levis.baseUrl = Helper.decrypt("file", getResources().getString(R.string.gcm_key));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The drawer fragment is declared in the layout, so it is looked up rather than created;
        // setUp needs the drawer layout and toolbar before click events are routed here through
        // setDrawerListener.
        drawerFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);

        drawerFragment.setUp(R.id.fragment_navigation_drawer, drawerLayout, toolbar);

        drawerFragment.setDrawerListener(this);

        // The callback returns false, so messages sent to this static handler fall through to the
        // Handler's own handleMessage.
        handler = new Handler(msg -> false);

        levis.toolbarHeight = getToolBarHeight();

        // The ad button is 65% of the toolbar height, and its width keeps a 100:122 ratio. With a
        // 168 px toolbar, h = 109 and width = 109 * 100 / 122 = 89 after integer division. The 17
        // is the layout weight.
        int h = (int) (getToolBarHeight() * 0.65);
        int width = (h * 100 / 122);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, h, 17.00f);
        btnAds.setLayoutParams(layoutParams);


        // Shows the first screen at startup; through selectItem this also starts a second
        // remote-config fetch.
        selectItem(0);

        btnAds.setOnClickListener(v -> {
            if (levis.isAdxAd) {
            } else {
                if (levis.isGoogleAd) {
                }
            }
        });
        btnNoAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, PremiumActivity.class));
            }
        });

        try {
            // The currency request starts only when a network is reported; the catch covers
            // failures while starting the task.
            if (Utilty.isNetworkAvailable(MainActivity.this)) {
                new CurrancyApi().execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the billing client and connects it. Only a successful setup leads to the query of
     * owned subscriptions; on a failed setup or a disconnect nothing runs, so isSubscribe keeps
     * its previous value.
     */
    private void SubscriptionChecker() {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                            for (Purchase purchase : purchases) {

                            }
                        }
                    }
                }).build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    checkSubscriptionStatus();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Asks for subscription-type purchases only. Any returned purchase sets isSubscribe to true
     * and an empty list sets it to false; the response code is not consulted.
     */
    private void checkSubscriptionStatus() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult responseCode, @NonNull List purchases) {
                        List<Purchase> p = purchases;

                        Log.e("JordanBlake", "onQueryPurchasesResponse: " + p);
                        if (p.isEmpty()) {
                            levis.isSubscribe = false;

                        } else {
                            levis.isSubscribe = true;

                        }
                    }
                });
    }

    /**
     * Resolves the theme's actionBarSize attribute in pixels and returns -1 when the theme lacks
     * it. The TypedArray is recycled because the framework pools these arrays.
     */
    public int getToolBarHeight() {
        int[] abSzAttr = new int[]{R.attr.actionBarSize};
        TypedArray a = obtainStyledAttributes(abSzAttr);
        int toolBarHeight = a.getDimensionPixelSize(0, -1);
        a.recycle();
        return toolBarHeight;
    }

    /**
     * Position 0 closes the drawer and opens settings, 1 sends a plain-text share through a
     * chooser, and 2 opens this app's store page; other positions do nothing here.
     */
    @Override
    public void onDrawerItemSelected(int position, String label) {


        if (position == 0) {

            if (drawerFragment != null)
                drawerFragment.closeDrawer();

            startActivity(new Intent(MainActivity.this, SettingActivity.class));

        } else if (position == 1) {
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "CITIZEN CALCULATOR");
                String shareBody = "\n" + " Calculate your problem" + " \n\nhttps://play.google.com/store/apps/details?id=com.vpn.basiccalculator \n\n";


                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.setType("text/plain");
                startActivity(Intent.createChooser(sharingIntent, "Select any one"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (position == 2) {

            try {
                // The market scheme needs the store app; when no activity can handle it, the web
                // page for the same package is opened instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }


    }

    /**
     * Screen-switching entries from the drawer go straight to selectItem.
     */
    @Override
    public void onDrawerItemSelected(int position) {
        selectItem(position);

    }


    /**
     * Maps drawer positions to screens: 0 and unknown positions give CitiFragment, 1 to 6 give the
     * other calculators, and 7 opens another app's store page instead of setting a fragment.
     */
    private void selectItem(int position) {

        isBack = false;

        switch (position) {
            case 0:
                fragment = new CitiFragment();
                isBack = true;
                break;
            case 1:
                fragment = new GSTFragment();
                break;

            case 2:
                fragment = new LoanFragment();
                break;
            case 3:
                fragment = new UnitFragment();
                break;
            case 4:
                fragment = new CurrencyFragment();
                break;
            case 5:
                fragment = new CompassFragment();
                break;
            case 6:
                fragment = new AGeFragment();
                break;


            case 7:

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.pelrezo.FileTransfer")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.pelrezo.FileTransfer")));
                }
                break;
            default:
                fragment = new CitiFragment();
                break;
        }

        // The commit runs asynchronously. Each switch also starts a remote-config fetch; the 60
        // second minimum interval lets repeated fetches be served from the cache instead of the
        // server.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            fetchFromFirebase();
        }


        // Runs for every position, including 7, so the drawer closes and marks the tapped entry.
        if (drawerFragment != null) {
            drawerFragment.closeDrawer();
            drawerFragment.updateDrawer(position);
        }
    }

    /**
     * Runs one blocking OkHttp GET off the main thread. The URL is baseUrl, then the from code,
     * "&to=", the to code and "&amount=1"; with the defaults this gives baseUrl +
     * "USD&to=INR&amount=1". The body goes straight into result_currancy and null is returned, so
     * onPostExecute receives nothing.
     */
    public class CurrancyApi extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {

            try {

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(levis.baseUrl + MyApps.getFromCountry() + "&to=" + MyApps.getToCountry() + "&amount=1").build();
                result_currancy = client.newCall(request).execute().body().string();

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);


        }
    }


    /**
     * The first back press closes an open drawer; otherwise the activity finishes at once, since
     * fragment transactions are never added to the back stack.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else {
            finish();
        }

    }


    /**
     * After fetchAndActivate succeeds, copies the ad unit IDs and the two ad switches into Levis
     * and preloads an interstitial when either switch is on. A failed fetch leaves the earlier
     * values untouched.
     */
    private void fetchFromFirebase() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                try {
                    // True when newly fetched values were activated, false when the activated
                    // values did not change.
                    boolean updated = task.getResult();
                    Log.d("RobinMainActivity", "Config params updated: " + updated);

                    levis.inter_admob = mFirebaseRemoteConfig.getString("admob_interstitial_id");
                    levis.interADX = mFirebaseRemoteConfig.getString("adx_interstitial_id");
                    levis.admob_unit_id = mFirebaseRemoteConfig.getString("admob_unit_id");
                    levis.advance_admob_native = mFirebaseRemoteConfig.getString("admob_native_id");
                    levis.advanceADX_native = mFirebaseRemoteConfig.getString("adx_native_id");
                    levis.adx_unit_id = mFirebaseRemoteConfig.getString("adx_unit_id");
                    levis.isAdxAd = mFirebaseRemoteConfig.getBoolean("isAdxAd");
                    levis.isGoogleAd = mFirebaseRemoteConfig.getBoolean("isGoogleAd");

                    Log.e("CompassFragment", "fetchFromFirebase: \n" + " admob_interstitial_id :: " + mFirebaseRemoteConfig.getString("admob_interstitial_id") + "\n" + " admob_native_id :: " + mFirebaseRemoteConfig.getString("admob_native_id") + "\n" + " adx_interstitial_id ::" + mFirebaseRemoteConfig.getString("adx_interstitial_id") + "\n" + " adx_native_id ::" + mFirebaseRemoteConfig.getString("adx_native_id") + "\n" + " admob_unit_id ::" + mFirebaseRemoteConfig.getString("admob_unit_id") + "\n" + " adx_unit_id ::" + mFirebaseRemoteConfig.getString("adx_unit_id"));

                    if (levis.isGoogleAd || levis.isAdxAd) {

                        InterstitialAds.getAds().loadFullAdmob(MainActivity.this, false);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });


    }
}
