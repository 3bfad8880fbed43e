/*
 * Image viewer that shows a fixed drawable in a zoomable PhotoView and closes on its button. start
 * opens it from any context with no extras, initView loads the image after the base setup, and
 * onViewClicked finishes the activity.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity;

public class PhotoActivity extends BaseActivity {

    @BindView(R.id.iv_photo)
    PhotoView ivPhoto;
    @BindView(R.id.btn_close)
    Button btnClose;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_photo;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PhotoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The image always comes from this resource; nothing is passed in to choose it.
        Drawable bitmap = ContextCompat.getDrawable(this,R.drawable.banner);
        ivPhoto.setImageDrawable(bitmap);
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        finish();
    }
}
