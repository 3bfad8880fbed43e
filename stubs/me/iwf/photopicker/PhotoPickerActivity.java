package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.utils.DisplayUtil;

/**
 * Stand-in for the PhotoPicker fork's PhotoPickerActivity (me.iwf.photopicker, not served by the
 * registry): a grid of the device's images (MediaStore), newest first, with a camera tile first
 * when EXTRA_SHOW_CAMERA is set. With a count of 1 a tap chooses; otherwise taps mark up to the
 * count and "完成" chooses. The choice goes to the CallbackHead given with
 * PhotoPickerIntent.setImageSelect, as the first photo's bitmap and the paths (followed by the
 * "photoType" int extra as a string when the intent has one), and comes back as the result: the
 * paths under KEY_SELECTED_PHOTOS.
 */
public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    public static final String EXTRA_CALLBACK = "CALLBACK";
    /** ArrayList<String> extra of the result: the chosen paths. */
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    private static final int REQUEST_CAMERA = 1;
    private static final Map<Integer, CallbackHead> CALLBACKS = new HashMap<>();
    private static int lastCallbackId;

    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private boolean showCamera;
    private TextView done;
    private BaseAdapter adapter;

    public interface CallbackHead {
        void selectResults(Bitmap bitmap, java.util.List<String> paths);
    }

    /** Keeps callback for the picker started with the returned id (EXTRA_CALLBACK). */
    public static synchronized int register(CallbackHead callback) {
        CALLBACKS.put(++lastCallbackId, callback);
        return lastCallbackId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new TextView(this);
        int padding = DisplayUtil.dip2px(this, 12);
        done.setPadding(padding, padding, padding, padding);
        done.setGravity(Gravity.END);
        done.setOnClickListener(v -> {
            if (!selected.isEmpty()) {
                choose(selected);
            }
        });
        done.setVisibility(maxCount > 1 ? View.VISIBLE : View.GONE);
        root.addView(done);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new Adapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onItemClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void loadImages() {
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
        } catch (SecurityException e) {
            // no storage permission: only the camera tile
        }
    }

    private void onItemClick(int position) {
        if (showCamera && position == 0) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            return;
        }
        String path = images.get(showCamera ? position - 1 : position);
        if (maxCount <= 1) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            choose(one);
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < maxCount) {
            selected.add(path);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + maxCount + ")");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        // without EXTRA_OUTPUT the camera app hands back a small bitmap; it is saved as a file
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir != null ? dir : getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        ArrayList<String> one = new ArrayList<>();
        one.add(file.getAbsolutePath());
        choose(one);
    }

    private void choose(ArrayList<String> paths) {
        CallbackHead callback;
        synchronized (PhotoPickerActivity.class) {
            callback = CALLBACKS.remove(getIntent().getIntExtra(EXTRA_CALLBACK, 0));
        }
        if (callback != null) {
            ArrayList<String> results = new ArrayList<>(paths);
            if (getIntent().hasExtra("photoType")) {
                results.add(String.valueOf(getIntent().getIntExtra("photoType", 0)));
            }
            callback.selectResults(decode(paths.get(0), 720), results);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_SELECTED_PHOTOS, paths));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            synchronized (PhotoPickerActivity.class) {
                CALLBACKS.remove(getIntent().getIntExtra(EXTRA_CALLBACK, 0));
            }
        }
    }

    /** The image at path scaled down by powers of two until its longer side is at most maxSide; null if unreadable. */
    static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int side = parent.getWidth() > 0 ? parent.getWidth() / 3 : DisplayUtil.dip2px(PhotoPickerActivity.this, 110);
            if (showCamera && position == 0) {
                TextView camera = new TextView(PhotoPickerActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                camera.setLayoutParams(new GridView.LayoutParams(side, side));
                return camera;
            }
            String path = images.get(showCamera ? position - 1 : position);
            ImageView image = new ImageView(PhotoPickerActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageBitmap(decode(path, side));
            int border = selected.contains(path) ? DisplayUtil.dip2px(PhotoPickerActivity.this, 4) : 0;
            image.setPadding(border, border, border, border);
            image.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
            image.setLayoutParams(new GridView.LayoutParams(side, side));
            return image;
        }
    }
}
