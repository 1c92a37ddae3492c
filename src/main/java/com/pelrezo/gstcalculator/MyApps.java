/*
 * Sets up app-wide state before any activity runs. It starts a Firebase Remote Config fetch that
 * fills the ad settings in Levis and then creates the AppOpenManager, opens the "Calc" preference
 * file and initializes the two ad SDKs. The static getters and setters wrap that one preference
 * file, so any screen can store and read unit indexes, currency codes, text values and sound and
 * vibration flags without a Context. They work only after onCreate has assigned preferences and
 * prefEditor.
 */
package com.pelrezo.gstcalculator;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.Ads.AppOpenManager;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class MyApps  extends Application {


    /**
     * Static so that the static accessors can reach it; it stays null until onCreate runs, so any
     * accessor called earlier throws NullPointerException.
     */
    static SharedPreferences preferences;
    Levis levis;
    /**
     * Created only inside a successful remote-config callback, after the ad IDs are copied into
     * Levis; it stays null when the fetch fails.
     */
    private AppOpenManager appOpenManager;

    public MyApps() {

        levis =  Levis.getInstance();

    }

    static SharedPreferences.Editor prefEditor;

    @Override
    public void onCreate() {
        super.onCreate();
        fetchFromFirebase();

        // The fetch above does not touch these preferences, so running it first is harmless.
        preferences = getSharedPreferences("Calc", MODE_PRIVATE);
        prefEditor = preferences.edit();


        try{
            // Each SDK is initialized in its own try block, so an exception from one does not stop
            // the other.
            AudienceNetworkAds.initialize(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same remote-config read as in MainActivity, minus the interstitial preload. Here a
     * successful fetch also builds a new AppOpenManager, so it runs after the ad IDs are in place.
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
                    boolean updated = task.getResult();
                    Log.d("JBMainActivity", "Config params updated: " + updated);

                    levis.inter_admob = mFirebaseRemoteConfig.getString("admob_interstitial_id");
                    levis.interADX = mFirebaseRemoteConfig.getString("adx_interstitial_id");
                    levis.admob_unit_id = mFirebaseRemoteConfig.getString("admob_unit_id");
                    levis.advance_admob_native  = mFirebaseRemoteConfig.getString("admob_native_id");
                    levis.advanceADX_native = mFirebaseRemoteConfig.getString("adx_native_id");
                    levis.adx_unit_id = mFirebaseRemoteConfig.getString("adx_unit_id");
                    levis.isAdxAd = mFirebaseRemoteConfig.getBoolean("isAdxAd");
                    levis.isGoogleAd = mFirebaseRemoteConfig.getBoolean("isGoogleAd");
                    appOpenManager = new AppOpenManager(MyApps.this);

                    Log.e("CompassFragment", "fetchFromFirebase: " + "\n"
                            + " admob_interstitial_id :: " +  mFirebaseRemoteConfig.getString("admob_interstitial_id")
                            + "\n"
                            + " admob_native_id :: " +  mFirebaseRemoteConfig.getString("admob_native_id")
                            + "\n"
                            + " adx_interstitial_id ::" +  mFirebaseRemoteConfig.getString("adx_interstitial_id")
                            + "\n"
                            + " adx_native_id ::" +  mFirebaseRemoteConfig.getString("adx_native_id")
                            + "\n"
                            + " admob_unit_id ::" +  mFirebaseRemoteConfig.getString("admob_unit_id")
                            + "\n"
                            + " adx_unit_id ::" +  mFirebaseRemoteConfig.getString("adx_unit_id"));



                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });


    }

    public static void setFrom(int f) {
        // commit writes to disk synchronously and blocks the caller until the write finishes,
        // unlike apply.
        prefEditor.putInt("FROm", f).commit();
    }

    public static int getFrom() {
        // Returns 777 when no value was ever saved under this key; getTo uses the same default.
        return preferences.getInt("FROm", 777);
    }

    public static void setTo(int f) {
        prefEditor.putInt("To", f).commit();
    }

    public static int getTo() {
        return preferences.getInt("To", 777);
    }

    public static void setMark(String s) {
        prefEditor.putString("MARK", s).commit();
    }

    public static String getMark() {
        // Returns an empty string when nothing has been stored; getLast behaves the same way.
        return preferences.getString("MARK", "");
    }

    public static void setLast(String s) {
        prefEditor.putString("LAST", s).commit();
    }

    public static String getLast() {
        return preferences.getString("LAST", "");
    }

    public static void setSound(boolean s) {
        prefEditor.putBoolean("SOUND", s).commit();
    }

    public static boolean getSound() {
        // Sound and vibration both default to off until a value is saved.
        return preferences.getBoolean("SOUND", false);
    }

    public static void setVibrate(boolean s) {
        prefEditor.putBoolean("VIBRATE", s).commit();
    }

    public static boolean getVibrate() {
        return preferences.getBoolean("VIBRATE", false);
    }


    public static void setFromCountry(String s) {

        prefEditor.putString("FromCountry", s).commit();

    }

    public static String getFromCountry() {
        // Defaults to "USD"; this value and getToCountry's "INR" default form the CurrancyApi URL
        // when no choice has been stored.
        return preferences.getString("FromCountry", "USD");
    }

    public static void setToCountry(String s) {
        prefEditor.putString("ToCountry", s).commit();
    }

    public static String getToCountry() {
        return preferences.getString("ToCountry", "INR");
    }


}
