/*
 * Loads the image address from the intent into a full-screen ImageView with Glide, and closes the
 * screen when that image is tapped.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity;

/**
 * 查看大图: one image over the whole screen; a tap closes it.
 */
public class ShowLargeImageActivity extends BaseActivity {

    private static final String IMAGE_URL = "imageUrl";

    @BindView(R.id.iv_large_image)
    ImageView ivLargeImage;

    /**
     * The address goes in as a string extra; nothing is returned to the caller.
     */
    public static void start(Context context, String imageUrl) {
        Intent starter = new Intent(context, ShowLargeImageActivity.class);
        starter.putExtra(IMAGE_URL, imageUrl);
        context.startActivity(starter);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_show_large_image;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Glide loads the image asynchronously and ties the request to this activity, so the load
        // stops when the screen goes away.
        Glide.with(this).load(getStringParam(IMAGE_URL)).into(ivLargeImage);
    }

    @OnClick(R.id.iv_large_image)
    public void onViewClicked(View view) {
        finish();
    }
}
