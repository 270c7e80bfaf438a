// Stand-in for YImagePicker's crop picker fragment (com.ypx.imagepicker, not served). It hands the
// picking to the system's document picker: the chosen files are copied into ImagePicker's folder and
// returned as ImageItems (not cropped: the crop url is the copy), with the preselected items first and
// no more than maxCount in all. A chosen video goes through the presenter's clickVideo instead.
// Closing the system picker without a choice closes the host activity.
package com.ypx.imagepicker.activity.crop;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.builder.CropPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The library's fragment draws its own media grid and crop box; this one shows only a blank white
 * frame and opens the system picker once, in the first onResume, with the launched flag kept in
 * saved state so a recreated fragment does not open it again. The picked files are copied on a
 * background thread, and the result is posted back to the main looper, where deliver hands it to
 * the presenter or the listener.
 */
public class ImagePickAndCropFragment extends Fragment {
    private static final int REQUEST_PICK = 0x1A1;
    private static final String STATE_LAUNCHED = "picker_launched";

    private CropPickerBuilder options;
    private OnImagePickCompleteListener listener;
    private boolean launched;

    public static ImagePickAndCropFragment newInstance(CropPickerBuilder options) {
        ImagePickAndCropFragment f = new ImagePickAndCropFragment();
        f.options = options;
        return f;
    }

    public void setImageListener(OnImagePickCompleteListener listener) {
        this.listener = listener;
    }

    /** Nothing of the picker's own is open over the host, so Back goes to the host. */
    public boolean onBackPressed() {
        return false;
    }

    /** The stand-in takes no photos itself; the system picker may offer the camera. */
    public void onTakePhotoResult(int requestCode, int resultCode) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launched = savedInstanceState != null && savedInstanceState.getBoolean(STATE_LAUNCHED);
        if (options == null) {
            options = new CropPickerBuilder(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.WHITE);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!launched) {
            launched = true;
            startActivityForResult(pickIntent(), REQUEST_PICK);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_LAUNCHED, launched);
    }

    private Intent pickIntent() {
        boolean images = options.showImage || !options.showVideo;
        boolean videos = options.showVideo;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (images && videos) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType(videos ? "video/*" : "image/*");
        }
        // Unlike the library, which crops the image it returns, this stub never crops: the crop
        // url is set to the copied file itself.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.maxCount - options.selectList.size() > 1);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty()) {
            activity.finish();
            return;
        }
        ContentResolver resolver = activity.getContentResolver();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<ImageItem> picked = new ArrayList<>();
            ImageItem video = null;
            boolean tooLong = false;
            int room = Math.max(1, options.maxCount - options.selectList.size());
            for (Uri uri : uris) {
                if (picked.size() >= room) {
                    break;
                }
                ImageItem item = copy(resolver, uri, picked.size());
                if (item == null) {
                    continue;
                }
                if (item.isVideo()) {
                    if (duration(item.path) > options.maxVideoDuration) {
                        tooLong = true;
                        continue;
                    }
                    video = item;
                    break;
                }
                picked.add(item);
            }
            ImageItem pickedVideo = video;
            boolean skipped = tooLong;
            main.post(() -> deliver(activity, picked, pickedVideo, skipped));
        }).start();
    }

    private void deliver(Activity activity, ArrayList<ImageItem> picked, ImageItem video, boolean tooLong) {
        if (tooLong) {
            Toast.makeText(activity, "\u89c6\u9891\u592a\u957f", Toast.LENGTH_SHORT).show();
        }
        if (video != null && options.presenter != null) {
            options.presenter.clickVideo(activity, video, true, listener);
            return;
        }
        if (picked.isEmpty()) {
            activity.finish();
            return;
        }
        ArrayList<ImageItem> result = new ArrayList<>(options.selectList);
        for (ImageItem item : picked) {
            if (!result.contains(item)) {
                result.add(item);
            }
        }
        if (listener != null) {
            listener.onImagePickComplete(result);
        }
    }

    /** Copies the document into ImagePicker's folder; null when it cannot be read. */
    private ImageItem copy(ContentResolver resolver, Uri uri, int index) {
        String type = resolver.getType(uri);
        boolean isVideo = type != null && type.startsWith("video/");
        String ext = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        File folder = new File(ImagePicker.cropPicSaveFilePath);
        folder.mkdirs();
        File file = new File(folder, "pick_" + System.currentTimeMillis() + "_" + index + "." + (ext != null ? ext : isVideo ? "mp4" : "jpg"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        ImageItem item = new ImageItem(file.getAbsolutePath());
        item.setVideo(isVideo);
        if (isVideo) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(item.path);
                item.width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                item.height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        } else {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(item.path, bounds);
            item.width = bounds.outWidth;
            item.height = bounds.outHeight;
            item.setCropUrl(item.path);
        }
        return item;
    }

    private static long duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parse(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
