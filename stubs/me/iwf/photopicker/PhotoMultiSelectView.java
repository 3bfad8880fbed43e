package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.entity.ImageMulti;
import me.iwf.photopicker.utils.DisplayUtil;
import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * Stand-in for the PhotoPicker fork's PhotoMultiSelectView (me.iwf.photopicker, not served by the
 * registry): the chosen photos in a grid, followed by a "+" cell while fewer than the multi size
 * are chosen. The "+" opens PhotoPickerActivity for the rest from the hosting activity; the host
 * hands its onActivityResult on to this view, which adds the photos chosen.
 */
public class PhotoMultiSelectView extends GridLayout {
    /** Request code of the picker this view opens. */
    public static final int REQUEST_CODE = 0x2B1;
    private final List<ImageMulti> photos = new ArrayList<>();
    private int multiSize = 9;

    public PhotoMultiSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
        render();
    }

    public void setMultiSize(int multiSize) {
        this.multiSize = multiSize;
        render();
    }

    public List<ImageMulti> getPhotos() {
        return photos;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        for (String path : data.getStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS)) {
            if (photos.size() < multiSize) {
                photos.add(new ImageMulti(path));
            }
        }
        render();
    }

    private void render() {
        removeAllViews();
        int side = DisplayUtil.dip2px(getContext(), 80);
        int margin = DisplayUtil.dip2px(getContext(), 4);
        for (ImageMulti photo : photos) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageBitmap(PhotoPickerActivity.decode(photo.getImagePath(), side));
            addView(image, cell(side, margin));
        }
        if (photos.size() < multiSize) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(28);
            add.setGravity(Gravity.CENTER);
            add.setTextColor(Color.GRAY);
            add.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            add.setOnClickListener(v -> {
                PhotoPickerIntent intent = new PhotoPickerIntent(getContext());
                intent.setPhotoCount(multiSize - photos.size());
                intent.setShowCamera(true);
                activity().startActivityForResult(intent, REQUEST_CODE);
            });
            addView(add, cell(side, margin));
        }
    }

    private static LayoutParams cell(int side, int margin) {
        LayoutParams params = new LayoutParams();
        params.width = side;
        params.height = side;
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
