// Stand-in for the ImageWatcher image viewer library, which no registry here serves: a plain
// full-screen black view showing one image of a list, closed by a tap or by back.
package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import java.util.List;

public class ImageWatcher extends FrameLayout {

    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    private final ImageView imageView;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            close();
        }
    };
    private Loader loader;
    private int errorImageRes;
    private OnStateChangedListener listener;
    private int position = -1;
    private Uri uri;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        setOnClickListener(v -> close());
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void setup(Loader loader, int errorImageRes, OnStateChangedListener listener) {
        this.loader = loader;
        this.errorImageRes = errorImageRes;
        this.listener = listener;
    }

    /** Position in the list of the shown image, or -1 while nothing is shown. */
    public int getCurrentPosition() {
        return position;
    }

    /** Adds this view over the activity's content (if not there yet) and loads list[pos]. */
    void show(ComponentActivity activity, List<Uri> list, int pos) {
        if (list == null || pos < 0 || pos >= list.size()) {
            return;
        }
        position = pos;
        uri = list.get(pos);
        imageView.setImageDrawable(null);
        Uri shown = uri;
        loader.load(getContext(), shown, new LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                if (shown == uri) {
                    imageView.setImageDrawable(resource);
                }
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                if (shown == uri) {
                    imageView.setImageDrawable(placeholder);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (shown != uri) {
                    return;
                }
                if (errorImageRes != 0) {
                    imageView.setImageResource(errorImageRes);
                } else {
                    imageView.setImageDrawable(errorDrawable);
                }
            }
        });
        if (getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            activity.getOnBackPressedDispatcher().addCallback(activity, backCallback);
        }
        if (listener != null) {
            // The enter state is reported once, with an animated value of 1. The library animates
            // its enter and sends intermediate values along the way.
            listener.onStateChangeUpdate(this, null, position, uri, 1f, STATE_ENTER_DISPLAYING);
            listener.onStateChanged(this, position, uri, STATE_ENTER_DISPLAYING);
        }
    }

    /** Removes this view and the back callback, and reports STATE_EXIT_HIDING. */
    void close() {
        if (getParent() == null) {
            return;
        }
        backCallback.remove();
        ((ViewGroup) getParent()).removeView(this);
        int closedPosition = position;
        Uri closedUri = uri;
        position = -1;
        uri = null;
        imageView.setImageDrawable(null);
        if (listener != null) {
            listener.onStateChangeUpdate(this, null, closedPosition, closedUri, 0f, STATE_EXIT_HIDING);
            listener.onStateChanged(this, closedPosition, closedUri, STATE_EXIT_HIDING);
        }
    }

    /** Loads the image behind a Uri and reports to the callback. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    /** Told when the viewer opens and closes; clicked is always null here. */
    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri,
                                 float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }
}
