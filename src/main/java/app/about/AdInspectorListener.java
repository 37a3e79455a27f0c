/*
 * Receives the Google Mobile Ads callback fired when the ad inspector closes and passes the
 * reported error to OpenAdInspectorAction.handleInspectorError. One shared instance is exposed for
 * registration. The other methods either build a label from the class's simple name or run
 * counting loops with empty bodies.
 */
package app.about;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;

public final class AdInspectorListener implements OnAdInspectorClosedListener {

    public static final AdInspectorListener INSTANCE = new AdInspectorListener();

    private String internalLabel() {
        selfName();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String selfName() {
        plainLabel();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String plainLabel() {
        String name = getClass().getSimpleName();
        // A non-empty simple name is doubled, so "AdInspectorListener" becomes
        // "AdInspectorListenerAdInspectorListener". An empty name is returned unchanged.
        return name.isEmpty() ? name : name + name;
    }

    public void refresh() {
        pauseTiny();
        for (int i = 0; i < 84; i++) {
        }
        plainLabel();
    }

    private void pauseBrief() {
        for (int i = 0; i < 37; i++) { }
    }

    @Override
    public final void onAdInspectorClosed(AdInspectorError error) {
        OpenAdInspectorAction.handleInspectorError(error);
    }

    public void pauseModerate() {
        for (int i = 0; i < 56; i++) { }
    }

    public void pauseTiny() {
        for (int i = 0; i < 16; i++) { }
    }
}
