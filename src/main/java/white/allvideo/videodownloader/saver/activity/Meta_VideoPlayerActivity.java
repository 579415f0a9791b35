/*
 * Attaches a MediaController to the VideoView and starts playback from the "PathVideo" extra
 * directly in onCreate.
 */
package white.allvideo.videodownloader.saver.activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import white.allvideo.videodownloader.saver.R;

/**
 * Plays "PathVideo", a local path or a URL.
 */
public class Meta_VideoPlayerActivity extends AppCompatActivity {
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = findViewById(R.id.videoView);
        MediaController controller = new MediaController(this);
        // The controller is anchored to the video view so its control bar is positioned over it.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoPath(getIntent().getStringExtra("PathVideo"));
        videoView.start();
    }
}
