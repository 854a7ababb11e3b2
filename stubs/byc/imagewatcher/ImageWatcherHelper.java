// Stand-in for the ImageWatcher image viewer library, which no registry here serves: builds the
// viewer for an activity and shows it over the activity's content.
package byc.imagewatcher;

import android.net.Uri;

import androidx.activity.ComponentActivity;

import java.util.List;

public class ImageWatcherHelper {

    private final ComponentActivity activity;
    private final ImageWatcher.Loader loader;
    private int errorImageRes;
    private ImageWatcher.OnStateChangedListener listener;
    private ImageWatcher watcher;

    private ImageWatcherHelper(ComponentActivity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(ComponentActivity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /** Image shown when loading fails. */
    public ImageWatcherHelper setErrorImageRes(int resId) {
        this.errorImageRes = resId;
        return this;
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the image at position of the list full screen over the activity. */
    public void show(List<Uri> list, int position) {
        if (watcher == null) {
            watcher = new ImageWatcher(activity);
        }
        watcher.setup(loader, errorImageRes, listener);
        watcher.show(activity, list, position);
    }
}
