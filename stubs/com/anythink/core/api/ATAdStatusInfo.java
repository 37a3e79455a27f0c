// Stand-in for the TopOn (AnyThink) ads SDK, an ad service that no Maven registry serves (not
// rebuilt; only the members the app calls): ATAdStatusInfo, whether a placement is loading and
// whether it holds a ready ad.
package com.anythink.core.api;

public class ATAdStatusInfo {

    private final boolean loading;
    private final boolean ready;
    private final ATAdInfo atTopAdInfo;

    public ATAdStatusInfo(boolean loading, boolean ready, ATAdInfo atTopAdInfo) {
        this.loading = loading;
        this.ready = ready;
        this.atTopAdInfo = atTopAdInfo;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isReady() {
        return ready;
    }

    public ATAdInfo getATTopAdInfo() {
        return atTopAdInfo;
    }
}
