// Stand-in for weikaiyun SFragmentation (com.weikaiyun.fragmentation), which no Maven registry serves:
// the fragment side of its back-stack API, as the app calls it.
package com.weikaiyun.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {

    /** @return true when the fragment handled the back press itself. */
    boolean onBackPressedSupport();

    void onNewBundle(Bundle args);
}
