package com.android.billingclient.api;

/** Stand-in for Google Play Billing's purchase (the library is not served here); none is ever made. */
public class Purchase {
}
