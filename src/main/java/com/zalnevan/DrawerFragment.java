/*
 * The list of resource labels is the fragment's whole view; clicks go to a listener set by the
 * host and are dropped while none is set. setUp must run once the host's view exists and before
 * closeDrawer, which needs the DrawerLayout and container view it stores; updateDrawer needs
 * onCreateView to have run.
 */
package com.zalnevan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.pelrezo.gstcalculator.R;

/**
 * The navigation drawer. Its first SCREENS entries pick a screen by position; the entries after
 * them (Settings, Share, Rate Us) are passed on as 0, 1 and 2 with their label.
 */
public class DrawerFragment extends Fragment {
    private static final int SCREENS = 8;

    private ListView listView;
    private DrawerLayout drawerLayout;
    private View containerView;
    private FragmentDrawerListener drawerListener;

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(int position);

        void onDrawerItemSelected(int position, String label);
    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = (ListView) inflater.inflate(R.layout.drawer_list, container, false);
        String[] labels = getResources().getStringArray(R.array.nav_drawer_labels);
        // simple_list_item_activated_1 highlights the checked item, which is what updateDrawer's
        // mark shows.
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_activated_1, labels));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (drawerListener == null) return;
            // Position 7 still takes this branch; for example, position 9 arrives as 1 together
            // with its label.
            if (position < SCREENS) {
                drawerListener.onDrawerItemSelected(position);
            } else {
                drawerListener.onDrawerItemSelected(position - SCREENS, labels[position]);
            }
        });
        return listView;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        containerView = requireActivity().findViewById(fragmentId);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(requireActivity(), drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // Posted so that the toggle's icon is synced after the drawer has finished laying out and
        // restoring its open state.
        drawerLayout.post(toggle::syncState);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(containerView);
    }

    /** Marks the screen shown; 7 (a store link) and positions with no screen leave the mark as it is. */
    public void updateDrawer(int position) {
        // For example 6 is marked, while 7 and −1 leave the checked item as it was.
        if (position >= 0 && position < SCREENS - 1) {
            listView.setItemChecked(position, true);
        }
    }
}
