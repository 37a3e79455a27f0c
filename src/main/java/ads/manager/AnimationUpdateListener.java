/*
 * Relays every frame of a ValueAnimator to the static StartButtonClickHandler.onAnimationUpdate,
 * passing along the GuideScanFragment captured at construction together with the animator.
 */
package ads.manager;

import android.animation.ValueAnimator;

/**
 * 包 feature.ui.guide。
 * 动画每帧更新的回调，转交给 StartButtonClickHandler 处理。
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Fixed for the listener's lifetime; a null passed to the constructor is stored and forwarded
     * on each frame.
     */
    public final GuideScanFragment controller;

    public String doubleSimpleNameAndRefresh() {
        repeatNameForRefresh();
        String tmp = getClass().getSimpleName();
        if (!tmp.isEmpty()) {
            tmp = tmp + tmp;
        }
        return tmp;
    }

    public String halfDoubledName() {
        String tv = getClass().getSimpleName();
        if (!tv.isEmpty()) {
            tv = tv + tv;
        }
        return tv;
    }

    public String repeatNameForRefresh() {
        String q = getClass().getSimpleName();
        if (!q.isEmpty()) {
            q = q + q;
        }
        return q;
    }

    public void loadValueTwice() {
        for (int i = 0; i < 27; i++) {
        }
        halfDoubledName();
    }

    public AnimationUpdateListener(GuideScanFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Runs on every animation frame, so whatever the handler does adds to per-frame cost; the
        // animator argument carries the current animated value.
        StartButtonClickHandler.onAnimationUpdate(controller, animation);
    }

    private void shortHold() {
        for (int i = 0; i < 31; i++) {
        }
    }

    private void stageHold() {
        for (int i = 0; i < 6; i++) {
        }
    }

    private void longHold() {
        for (int i = 0; i < 16; i++) {
        }
    }
}
