/*
 * Shows the device's pictures as a four-column grid, with an optional camera cell first, and
 * returns the chosen file paths to the caller that ImageSelector started it for. onCreate reads
 * the options from the intent extras and builds the bar and grid in code. It then loads the
 * MediaStore paths once read permission is held. Taps go through onImageClick into the selected
 * list, which both the done label and the grid's numbered marks read. Every way out ends in
 * finishWith, which in single crop mode first goes through ImageCropActivity and finishes on its
 * result.
 */
package com.ixriria.aumall.ImageSelector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixriria.aumall.ImageSelector.utils.ImageSelector;
import com.ixriria.aumall.R;
import com.ixriria.aumall.dialogFragment.LargeImageFragment;
import com.ixriria.aumall.modules.home_found.seeding.activity.ImageCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the device's gallery, or takes one with the camera (first cell). Single mode
 * returns on the first tap; otherwise cells toggle, up to the maximum, and "done" returns them.
 * A long press opens the picture large when viewing is allowed. With crop, a single pick is cropped
 * (ImageCropActivity, square) and the cropped file is returned.
 */
public class ImageSelectorActivity extends AppCompatActivity {
    /**
     * Request codes: RC_PERMISSION is matched in the permission callback, and RC_CAMERA and
     * RC_CROP tell the two onActivityResult replies apart.
     */
    private static final int RC_PERMISSION = 11;
    private static final int RC_CAMERA = 12;
    private static final int RC_CROP = 13;
    /**
     * Bundle keys for the pending camera file, the crop file and the camera flag, so results still
     * resolve if this activity is recreated while the camera or crop screen is on top.
     */
    private static final String KEY_CAMERA_FILE = "camera_file";
    private static final String KEY_CROP_FILE = "crop_file";
    private static final String KEY_CROP_FROM_CAMERA = "crop_from_camera";

    private boolean single;
    private boolean useCamera;
    private boolean viewImage;
    private boolean crop;
    /**
     * Whether the picture being cropped was just taken; once the crop returns it is passed on as
     * IS_CAMERA_IMAGE.
     */
    private boolean cropFromCamera;
    /**
     * Selection limit. Zero or less lets onImageClick add without limit and drops the "/max" part
     * of the done label.
     */
    private int maxCount;
    /**
     * Gallery paths, newest first. Grid position p shows images[p - offset()], so with the camera
     * cell shown, position 1 is images[0].
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Chosen paths in tap order. This order numbers the marks and is the order done returns.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    /**
     * Set by openCamera before the camera starts; its path is returned only if the file exists
     * afterwards.
     */
    private File cameraFile;
    /**
     * Non-null while a crop is pending or finished. This keeps finishWith from starting a second
     * crop, so it returns the cropped result instead.
     */
    private File cropFile;
    private TextView done;
    private GridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the pending files and the camera flag come back from the bundle; selected is
        // rebuilt from the intent's SELECTED extra each time.
        if (savedInstanceState != null) {
            String cameraPath = savedInstanceState.getString(KEY_CAMERA_FILE);
            if (cameraPath != null) cameraFile = new File(cameraPath);
            String cropPath = savedInstanceState.getString(KEY_CROP_FILE);
            if (cropPath != null) cropFile = new File(cropPath);
            cropFromCamera = savedInstanceState.getBoolean(KEY_CROP_FROM_CAMERA);
        }
        Intent intent = getIntent();
        single = intent.getBooleanExtra(ImageSelector.IS_SINGLE, false);
        // The camera cell and long-press viewing default to on, single and crop default to off,
        // and a missing MAX_SELECT_COUNT gives 0, meaning no limit.
        useCamera = intent.getBooleanExtra(ImageSelector.USE_CAMERA, true);
        viewImage = intent.getBooleanExtra(ImageSelector.IS_VIEW_IMAGE, true);
        crop = intent.getBooleanExtra(ImageSelector.IS_CROP, false);
        maxCount = intent.getIntExtra(ImageSelector.MAX_SELECT_COUNT, 0);
        ArrayList<String> preselected = intent.getStringArrayListExtra(ImageSelector.SELECTED);
        if (preselected != null) selected.addAll(preselected);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.parseColor("#333333"));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // 12dp in pixels, e.g. 36 px at density 3.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        TextView back = new TextView(this);
        back.setText(R.string.cancel);
        back.setTextColor(Color.WHITE);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> finish());
        // Width 0 with weight 1 stretches the cancel label, pushing done to the right end.
        bar.addView(back, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new TextView(this);
        done.setTextColor(Color.WHITE);
        done.setPadding(pad, pad, pad, pad);
        // Returns the selection as it stands, not from the camera. updateDone disables the label
        // while nothing is chosen.
        done.setOnClickListener(v -> finishWith(selected, false));
        bar.addView(done);
        root.addView(bar);
        RecyclerView recyclerView = new RecyclerView(this);
        // Four columns, matched by onCreateViewHolder sizing each cell to a quarter of the screen
        // width.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new GridAdapter();
        recyclerView.setAdapter(adapter);
        // Height 0 with weight 1 lets the grid take all the space the bar leaves.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Must come after done is created, since updateDone writes to it.
        updateDone();

        // Until permission is granted, the grid holds only the camera cell, or nothing if the
        // camera is off. A denial leaves it that way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RC_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because a single permission was requested.
        if (requestCode == RC_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    private void loadImages() {
        // Cleared so that a repeated load does not list paths twice.
        images.clear();
        String[] projection = {MediaStore.Images.Media.DATA};
        // Reads only the file path column, sorted by date added with the newest first.
        // try-with-resources closes the cursor.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows with no path, or whose file is gone from disk, are skipped, so only
                    // files present at load time are listed.
                    if (path != null && new File(path).exists()) images.add(path);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void openCamera() {
        // Uses the app's external "camera" folder, or internal files when that is unavailable.
        File dir = getExternalFilesDir("camera");
        if (dir == null) dir = getFilesDir();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // getUriForFile turns the file into a content Uri. The write-permission flag below lets
        // the camera app write through it.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With no app to handle the capture intent, nothing starts; cameraFile stays set, but no
        // file is written.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, RC_CAMERA);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as absolute paths; onCreate turns them back into File objects.
        if (cameraFile != null) outState.putString(KEY_CAMERA_FILE, cameraFile.getAbsolutePath());
        if (cropFile != null) outState.putString(KEY_CROP_FILE, cropFile.getAbsolutePath());
        outState.putBoolean(KEY_CROP_FROM_CAMERA, cropFromCamera);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera's own result data is ignored and the photo is read from cameraFile. A
        // cancelled capture or a missing file leaves the user on the grid.
        if (requestCode == RC_CAMERA && resultCode == Activity.RESULT_OK && cameraFile != null && cameraFile.exists()) {
            ArrayList<String> result = new ArrayList<>();
            result.add(cameraFile.getAbsolutePath());
            finishWith(result, true);
        } else if (requestCode == RC_CROP && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> result = new ArrayList<>();
            // The crop screen returns its output under OUTPUT_PATH. cropFile is still set, so
            // finishWith returns this path instead of cropping again.
            result.add(data.getStringExtra(ImageCropActivity.OUTPUT_PATH));
            finishWith(result, cropFromCamera);
        } else if (requestCode == RC_CROP) {
            cropFile = null;
        }
    }

    /**
     * Runs twice in crop mode. The first call starts the crop of result's first path and returns
     * early; the call after the crop finds cropFile set and finishes. In multi mode, crop is
     * ignored.
     */
    private void finishWith(ArrayList<String> result, boolean fromCamera) {
        if (crop && single && cropFile == null) {
            // The crop output goes to the cache directory. The millisecond timestamp keeps names
            // apart.
            cropFile = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            cropFromCamera = fromCamera;
            Intent intent = new Intent(this, ImageCropActivity.class);
            intent.putExtra(ImageCropActivity.ORIGIN_PATH, result.get(0));
            intent.putExtra(ImageCropActivity.OUTPUT_PATH, cropFile.getAbsolutePath());
            startActivityForResult(intent, RC_CROP);
            return;
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra(ImageSelector.SELECT_RESULT, result);
        intent.putExtra(ImageSelector.IS_CAMERA_IMAGE, fromCamera);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void updateDone() {
        // For example, the confirm text is followed by "(2/9)" with two chosen of at most nine, by
        // "(2)" with no limit, and by no count in single mode.
        done.setText(getString(R.string.confirm) + (single ? "" : "(" + selected.size() + (maxCount > 0 ? "/" + maxCount : "") + ")"));
        // Disabled on an empty selection, so a click on done cannot return an empty list.
        done.setEnabled(!selected.isEmpty());
    }

    private void onImageClick(String path) {
        // Single mode returns the tapped path at once, possibly by way of the crop.
        if (single) {
            ArrayList<String> result = new ArrayList<>();
            result.add(path);
            finishWith(result, false);
            return;
        }
        // A tap on a chosen path removes it. A tap on a new path adds it only below the limit;
        // with a limit of 3 and three chosen, a fourth tap does nothing.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (maxCount <= 0 || selected.size() < maxCount) {
            selected.add(path);
        }
        updateDone();
        // The whole grid is redrawn because removing one path renumbers the marks of every path
        // chosen after it.
        adapter.notifyDataSetChanged();
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * 1 when the camera cell takes position 0, which shifts every picture down by one.
         */
        private int offset() {
            return useCamera ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return images.size() + offset();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A quarter of the screen width, e.g. 270 px square cells on a 1080 px screen; the
            // mark is a quarter of that, 67 px.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            int gap = 2;
            cell.setPadding(gap, gap, gap, gap);
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView mark = new TextView(parent.getContext());
            mark.setTextColor(Color.WHITE);
            mark.setGravity(Gravity.CENTER);
            cell.addView(mark, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
            // An anonymous subclass because ViewHolder is abstract. onBindViewHolder finds the
            // image and the mark as the cell's children 0 and 1.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView imageView = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            // Cells are recycled. The camera cell therefore clears any pending Glide load, and the
            // picture branch resets the scale type, background and listeners that this branch
            // changed.
            if (useCamera && position == 0) {
                Glide.with(imageView).clear(imageView);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setImageResource(android.R.drawable.ic_menu_camera);
                imageView.setBackgroundColor(Color.parseColor("#555555"));
                mark.setVisibility(android.view.View.GONE);
                cell.setOnClickListener(v -> openCamera());
                cell.setOnLongClickListener(null);
                return;
            }
            String path = images.get(position - offset());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.TRANSPARENT);
            Glide.with(imageView).load(new File(path)).into(imageView);
            // A chosen path shows its 1-based place in selected, so the third chosen shows 3.
            // Unchosen cells show an empty tinted square, and single mode hides the mark.
            boolean checked = selected.contains(path);
            mark.setVisibility(single ? android.view.View.GONE : android.view.View.VISIBLE);
            mark.setText(checked ? String.valueOf(selected.indexOf(path) + 1) : "");
            mark.setBackgroundColor(checked ? Color.parseColor("#FF5A5F") : Color.parseColor("#66000000"));
            cell.setOnClickListener(v -> onImageClick(path));
            cell.setOnLongClickListener(v -> {
                // Returns false when viewing is off, so the long press counts as not handled.
                if (!viewImage) return false;
                ArrayList<String> one = new ArrayList<>();
                one.add(path);
                // Shows only this path large in a dialog fragment.
                LargeImageFragment.newInstance(0, one, 1).show(getSupportFragmentManager(), "LargeImage");
                return true;
            });
        }
    }
}
