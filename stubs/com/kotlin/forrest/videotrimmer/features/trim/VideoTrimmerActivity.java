// Plain stand-in for the video trimmer module's VideoTrimmerActivity (com.kotlin.forrest.videotrimmer,
// not in the tree and not served). It trims nothing: it returns the video it was given, unchanged,
// under "video_result_key" (RESULT_OK), or RESULT_CANCELED when it was given none.
package com.kotlin.forrest.videotrimmer.features.trim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class VideoTrimmerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("video-file-path");
        if (path != null) {
            setResult(RESULT_OK, new Intent().putExtra("video_result_key", path));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
