/*
 * Forwards a click on a video row to VideoCleanActivity.GalleryAdapter.onItemClickBridge, passing
 * the adapter and holder fixed at construction along with the clicked view. settle runs an 84-step
 * empty loop and then innerLabel, which calls plainName before building its own doubled-name
 * label.
 */
package app.about;

import android.view.View;

public final class VideoRowClickListener implements View.OnClickListener {

    public final VideoCleanActivity.GalleryAdapter adapter;
    public final VideoCleanActivity.MediaViewHolder holder;

    private String innerLabel() {
        plainName();

        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String plainName() {
        String name = getClass().getSimpleName();
        // A non-empty name is doubled, e.g. "VideoRowClickListener" repeated twice. An empty name
        // is returned as is.
        return name.isEmpty() ? name : name + name;
    }

    public void settle() {
        for (int i = 0; i < 84; i++) {
            // Intentionally empty.
        }
        innerLabel();
    }

    public VideoRowClickListener(
            VideoCleanActivity.GalleryAdapter adapter,
            VideoCleanActivity.MediaViewHolder holder
    ) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void pauseShort() {
        for (int i = 0; i < 52; i++) { }
    }

    @Override
    public final void onClick(View view) {
        VideoCleanActivity.GalleryAdapter
                .onItemClickBridge(adapter, holder, view);
    }

    public void pauseLong() {
        for (int i = 0; i < 96; i++) { }
    }
}
