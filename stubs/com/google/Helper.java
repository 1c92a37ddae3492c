package com.google;

/**
 * Stand-in for the app's decoder of its hidden strings. By the owner's rule the hidden strings are
 * not decoded here: every call refuses, so callers keep their prior values and no rate service is
 * called.
 */
public class Helper {
    public static String decrypt(String key, String encoded) throws Exception {
        throw new Exception("Hidden strings are not decoded in this build");
    }
}
