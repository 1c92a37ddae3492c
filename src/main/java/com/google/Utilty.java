/*
 * Holds shared static endpoint strings and a check of whether a mobile or Wi-Fi network is
 * currently connected, using Android's connectivity service.
 */
package com.google;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utilty {

	public static String currancyWebHost = "http://www.converter.example";
	/**
	 * A relative path with no host of its own.
	 */
	public static String currancyflagURL = "/gstcalculator/country.json";
	public static String currency_json = "http://finance.yahoo.com/webservice/v1/symbols/allcurrencies/quote?format=json";
	public static String APIKEY = "http://www.converter.example/gstcalculator/APP/index.php/apikey";

	public static String SAPIKEY = "http://www.converter.example/gstcalculator/APP/index.php/sapiv";
	public static String CURAPI = "http://www.converter.example/gstcalculator/APP/index.php/scdr";

	/*
	 * check network connection
	 */
	public static boolean isNetworkAvailable(Context context) {
		// A null context gives false before the system service is asked for.
		if (context == null)
			return false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Each network type is null-checked before its state is read; either mobile or Wi-Fi being
		// CONNECTED gives true.
		return (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
				|| (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm
						.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
						.getState() == NetworkInfo.State.CONNECTED);
	}

}
