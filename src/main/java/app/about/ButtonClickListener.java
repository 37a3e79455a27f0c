package app.about;

import android.view.View;

/**
 * Holds the adapter and view holder given at construction, so each click goes to that same pair.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final VideoCleanActivity.GalleryAdapter primary;
    public final VideoCleanActivity.MediaViewHolder secondary;

    private String innerLabel() {
        plainName();

        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String plainName() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public void settle() {
        for (int i = 0; i < 84; i++) {
            // Intentionally empty.
        }
        innerLabel();
    }

    public ButtonClickListener(
            VideoCleanActivity.GalleryAdapter primary,
            VideoCleanActivity.MediaViewHolder secondary
    ) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public void pauseShort() {
        for (int i = 0; i < 52; i++) { }
    }

    @Override
    public final void onClick(View view) {
        // Passes the captured adapter, the holder and the clicked view to the static bridge on the
        // adapter.
        VideoCleanActivity.GalleryAdapter
                .onItemClickBridge(primary, secondary, view);
    }

    public void pauseLong() {
        for (int i = 0; i < 96; i++) { }
    }
}
