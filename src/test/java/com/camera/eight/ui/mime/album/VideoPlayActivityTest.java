/*
 * Robolectric test that starts `VideoPlayActivity` through its `startPlay` helper from a plain
 * host activity. It then builds the player screen from the captured intent and checks that the
 * play button starts the video and that a tap on the video leaves.
 */
package com.camera.eight.ui.mime.album;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;
import com.bumptech.glide.Glide;
import com.camera.eight.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowVideoView;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @After
    public void stopGlide() {
        Glide.tearDown();
    }

    @Test
    public void playButtonStartsVideoAndTapOnVideoLeaves() {
        // `startPlay` only records the intent on the host's shadow. Building the activity from
        // that intent tests exactly the extras it carries.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // clip.mp4 is never created. The shadow `VideoView` only records the path and the state.
        File video = new File(host.getFilesDir(), "clip.mp4");
        VideoPlayActivity.startPlay(host, video);
        Intent intent = shadowOf(host).getNextStartedActivity();
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        VideoView player = activity.findViewById(R.id.video_player);
        View button = activity.findViewById(R.id.video_player_button);

        // The play button sets the file's path on the `VideoView` and starts it, hiding both
        // itself and the cover image.
        button.performClick();
        assertEquals(video.getPath(), shadowOf(player).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.video_img).getVisibility());

        // A tap on the video view finishes the screen.
        player.performClick();
        assertTrue(activity.isFinishing());
    }
}
