/*
 * Plays a video stored as an app resource inside the base activity's content area, with a
 * MediaController for playback controls. buildUserInterface inflates the layout and sets the
 * background color. It then looks up the resource id from a computed name and type, builds a URI
 * from a computed prefix, the package name and that id, and starts playback. onPause stores the
 * current position in savedPosition and pauses, and the prepared listener seeks back to that
 * position. When the video completes it is paused and the controller is shown, and tapping the
 * content view shows or hides the controller.
 */
package com.beltera.mcs.views;

import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class UserGuideVideoPlay extends BaseActivity {

    private VideoView videoView;

    /**
     * Position in milliseconds, as returned by VideoView.getCurrentPosition. It starts at 0, so
     * the first prepare seeks to the start, and only onPause changes it.
     */
    private int savedPosition = 0;


    /**
     * Runs as the VideoView prepared listener, so playback resumes at the position recorded by the
     * last onPause.
     */
    private void restorePosition(MediaPlayer mp) {
        if(videoView != null) {
            videoView.seekTo(savedPosition);
        }
    }

    /**
     * Pausing and showing the controller leaves the playback controls on screen after the video
     * ends.
     */
    private void onVideoCompleted(MediaController controller, MediaPlayer mp) {
        try {
            if (videoView != null) {
                videoView.pause();
            }
            if(controller != null) {
                controller.show();
            }
        } catch (UserGuidePlaybackException e) {
            // ignore
        }
    }

    /**
     * Tap handler for the whole content view. It flips the controller between shown and hidden.
     */
    private static void toggleController(MediaController controller, View v) {
        if(controller != null) try {
            if (controller.isShowing()) {
                controller.hide();
            } else {
                controller.show();
            }
        } catch (UserGuidePlaybackException e) {
            // ignore
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void buildUserInterface() {

        // The service name passed to getSystemService is computed at run time, and the key's
        // condition picks which argument is passed. The result is cast to LayoutInflater.
        int serviceKey = StringSlicer.substring();
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringSlicer.substring(5,
                serviceKey * 4 % serviceKey == 0 ? "ig~g|~Techcqewa"
                        : StringDecoder.regionMatches("=4<!!'*=%,!9*,.", 12)));
        // With a null parent, the layout's root layout params are not applied here. setMainContent
        // then places the view.
        View view = inflater.inflate(R.layout.layout_learnmore_video, null);

        setMainContent(view);

        int colorKey = StringSlicer.substring();
        // Color.parseColor throws IllegalArgumentException if the computed string is not a
        // recognized color.
        setLayoutBackground(Color.parseColor(StringSlicer.substring(3,
                colorKey * 5 % colorKey != 0
                        ? StringSlicer.substring(48,
                        "Ue2{ul6cywn;px>k2 4\"-)jg9</gl!+<p(7&,u39,+\u00b8\u20f7\u217e2+)%360h")
                        : " BC6789:;")));

        final MediaController controller = new MediaController(this);

        videoView = view.findViewById(R.id.videoview);
        videoView.setMediaController(controller);

        Resources r = getResources();

        int nameKey = StringSlicer.substring();
        String resourceName = StringSlicer.substring(99,
                nameKey * 2 % nameKey == 0 ? "67 4\u0018/<#/)"
                        : StringSlicer.substring(38, "dd9m>;?l#kv !> $#$5{-\u007fy0&.\"szs|#'$*("));
        int typeKey = StringSlicer.substring();
        String resourceType = StringSlicer.substring(441,
                typeKey * 3 % typeKey == 0 ? "k{l"
                        : StringDecoder.regionMatches(" #x+p-*~~u1``kn7nd;c>m9<dj%w!y|'%wrxx\u007f\u007f", 70));

        // getIdentifier returns 0 when no resource matches that name and type. The path below is
        // still built with that 0.
        int id = r.getIdentifier(resourceName, resourceType, getPackageName());

        StringBuilder path = new StringBuilder();

        int schemeKey = StringSlicer.substring();
        // The final path is the computed prefix, then the package name, then "/", then the numeric
        // resource id.
        path.append(StringSlicer.substring(4,
                schemeKey * 3 % schemeKey != 0
                        ? StringDecoder.regionMatches("21dobnh9>gkk388b116=k8<:6i8:#+*+\"q,#z{+", 116)
                        : "ekbug`n%~h}`ecqv.:9"));
        path.append(this.getPackageName());
        path.append("/");
        path.append(id);

        videoView.setVideoURI(Uri.parse(path.toString()));
        videoView.requestFocus();
        videoView.start();

        // Restore position when ready
        videoView.setOnPreparedListener(this::restorePosition);

            videoView.setOnCompletionListener(mp -> onVideoCompleted(controller, mp));

        view.setOnClickListener(v -> toggleController(controller, v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Clearing the field makes the null checks in the other callbacks skip any later use
            // of the view.
            videoView.removeCallbacks(null);
            videoView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // The position is read before pausing, so a later prepare can seek back to it.
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

}
