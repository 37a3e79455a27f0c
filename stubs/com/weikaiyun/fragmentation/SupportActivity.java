// Stand-in for weikaiyun SFragmentation's SupportActivity: an AppCompatActivity that hosts one stack of
// fragments in a container and routes back presses to the top fragment first.
package com.weikaiyun.fragmentation;

import android.os.Bundle;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends AppCompatActivity {

    private int containerId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedSupport();
            }
        });
    }

    /** Shows {@code fragment} as the only fragment of container {@code containerId}. */
    public void loadRootFragment(int containerId, ISupportFragment fragment) {
        this.containerId = containerId;
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction().replace(containerId, (Fragment) fragment).commitNow();
    }

    /** Puts {@code fragment} in the place of the fragment now on top. */
    public void replaceFragment(ISupportFragment fragment) {
        Fragment top = getTopFragment();
        int id = top != null ? top.getId() : containerId;
        getSupportFragmentManager().beginTransaction().replace(id, (Fragment) fragment).commitNowAllowingStateLoss();
    }

    /** Pushes {@code fragment} above the current one in the same container. */
    public void start(ISupportFragment fragment) {
        Fragment top = getTopFragment();
        int id = top != null ? top.getId() : containerId;
        getSupportFragmentManager().beginTransaction().add(id, (Fragment) fragment)
                .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
    }

    @Nullable
    public Fragment getTopFragment() {
        java.util.List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded()) return f;
        }
        return null;
    }

    /** Back: the top fragment may handle it; else the back stack pops; else the activity finishes. */
    public void onBackPressedSupport() {
        Fragment top = getTopFragment();
        if (top instanceof ISupportFragment && ((ISupportFragment) top).onBackPressedSupport()) return;
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
