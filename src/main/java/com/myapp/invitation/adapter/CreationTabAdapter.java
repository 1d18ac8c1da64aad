/*
 * Feeds a ViewPager2 from a list of fragment instances, returning the instance stored at each
 * position.
 */
package com.myapp.invitation.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class CreationTabAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments=new ArrayList<>();

    public CreationTabAdapter(FragmentManager fm, @NonNull Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    /**
     * No change notification is sent, so fragments must be added before the adapter is attached.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
