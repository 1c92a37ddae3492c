/*
 * The click goes through the list's item listener, with the position also passed as the id; idling
 * the main looper then runs the work that the click posted.
 */
package com.pelrezo.gstcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

/** Picks a drawer entry of MainActivity as a user would, and lets the screen settle. */
public final class Drawer {
    public static void pick(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.fragment_navigation_drawer);
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
