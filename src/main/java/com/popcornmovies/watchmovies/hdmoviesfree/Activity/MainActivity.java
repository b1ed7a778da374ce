/*
 * Hosts one fragment at a time in Container, starting with HomeFragment, plus the native banner
 * ad. Each menu item's string resource id is also its item id, so selection compares item ids with
 * R.string constants. Latest maps to FavouriteFragment, Favourites to FavouriteFragment2, and
 * anything else to a new HomeFragment.
 */
package com.popcornmovies.watchmovies.hdmoviesfree.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.popcornmovies.watchmovies.hdmoviesfree.R;

import app.ads.AppUtils;
import app.fragments.FavouriteFragment;
import app.fragments.FavouriteFragment2;
import app.fragments.HomeFragment;

/**
 * The launcher: HomeFragment in Container, the native banner below it, and an options menu that
 * puts Home, Latest or Favourites into Container.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Skipped on re-creation, so the fragment the manager restores is kept instead of being
        // swapped back to Home.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
        AppUtils.showNativeBannerAd(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The resource id serves as both item id and title, which is what onOptionsItemSelected
        // matches against.
        menu.add(Menu.NONE, R.string.home, Menu.NONE, R.string.home);
        menu.add(Menu.NONE, R.string.latest, Menu.NONE, R.string.latest);
        menu.add(Menu.NONE, R.string.favourites, Menu.NONE, R.string.favourites);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.string.latest) {
            show(new FavouriteFragment());
        } else if (item.getItemId() == R.string.favourites) {
            show(new FavouriteFragment2());
        } else {
            show(new HomeFragment());
        }
        // Returns true for every item, so each selection counts as handled here.
        return true;
    }

    private void show(Fragment fragment) {
        // Each replace drops whatever Container held. Nothing is added to the back stack, so back
        // leaves the activity instead of returning to the previous fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.Container, fragment).commit();
    }
}
