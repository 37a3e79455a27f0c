// Stand-in for weikaiyun SFragmentation's SupportFragment: a Fragment that takes part in its host
// SupportActivity's fragment stack (start, startWithPop, replaceFragment, pop, back handling).
package com.weikaiyun.fragmentation;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected SupportActivity _mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onNewBundle(Bundle args) {
    }

    /** Pushes {@code fragment} above this one. */
    public void start(ISupportFragment fragment) {
        getParentFragmentManager().beginTransaction().add(getId(), (Fragment) fragment)
                .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
    }

    /** Shows {@code fragment} and drops this one. */
    public void startWithPop(ISupportFragment fragment) {
        replaceFragment(fragment);
    }

    /** Puts {@code fragment} in this fragment's place. */
    public void replaceFragment(ISupportFragment fragment) {
        getParentFragmentManager().beginTransaction().replace(getId(), (Fragment) fragment)
                .commitAllowingStateLoss();
    }

    /** Leaves this fragment: pops the back stack, or finishes the activity when nothing is below. */
    public void pop() {
        FragmentManager manager = getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else if (_mActivity != null) {
            _mActivity.finish();
        }
    }

    public void post(Runnable runnable) {
        if (getView() != null) getView().post(runnable);
    }
}
