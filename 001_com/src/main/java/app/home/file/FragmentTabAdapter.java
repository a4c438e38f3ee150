/*
 * Holds a view pager's fragments and titles in two parallel lists. The fragments list alone
 * decides the page count. clear empties both lists and notifies the pager.
 */
package app.home.file;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments;
    public final List<String> titles;

    public FragmentTabAdapter(@NonNull FragmentManager fm) {
        // With this behavior, only the visible page reaches RESUMED, and the other pages stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    public void clear() {
        fragments.clear();
        titles.clear();
        notifyDataSetChanged();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (titles.size() == 0)
            return "";
        // Once any title exists, there must be one title for each page, or this lookup throws.
        return titles.get(position);
    }

    /**
     * This does not notify the pager, so it only sees the new page after a later
     * notifyDataSetChanged.
     */
    public void addFragment(Fragment f) {
        fragments.add(f);
    }

    public int indexOfFragment(Fragment fragment) {
        return fragments.indexOf(fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        Fragment fragment = fragments.get(position);
        // FragmentPagerAdapter builds each fragment's tag from this id, so the hash code, not the
        // position, identifies the fragment.
        return fragment.hashCode();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
