package com.previewlibrary;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * Stand-in for ZoomPreviewPicture's picture page (not served by the registry): shows one picture,
 * loaded through the loader registered with {@link ZoomMediaLoader} (as a GIF when its url ends
 * in .gif), with a spinner until it is ready and "图片加载失败" if it fails without a drawable.
 */
public class GPreviewFragment extends Fragment {
    private static final String ARG_URL = "url";
    private static final String ARG_SINGLE_FLING = "singleFling";

    static GPreviewFragment newInstance(String url, boolean singleFling) {
        GPreviewFragment fragment = new GPreviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_SINGLE_FLING, singleFling);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        final ImageView imageView = new ImageView(requireContext());
        // The picture sits in a plain ImageView fitted to the page, so it cannot be pinched or
        // zoomed here, unlike ZoomPreviewPicture, whose preview pages let the user zoom into each
        // picture.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final ProgressBar progress = new ProgressBar(requireContext());
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        final TextView failed = new TextView(requireContext());
        failed.setText("图片加载失败");
        failed.setTextColor(Color.WHITE);
        failed.setVisibility(View.GONE);
        root.addView(failed, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (requireArguments().getBoolean(ARG_SINGLE_FLING)) {
            imageView.setOnClickListener(v -> requireActivity().finish());
        }
        String url = requireArguments().getString(ARG_URL);
        MySimpleTarget target = new MySimpleTarget() {
            @Override
            public void onResourceReady() {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                progress.setVisibility(View.GONE);
                if (errorDrawable != null) {
                    imageView.setImageDrawable(errorDrawable);
                } else {
                    failed.setVisibility(View.VISIBLE);
                }
            }
        };
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        if (url != null && url.toLowerCase().endsWith(".gif")) {
            loader.displayGifImage(this, url, imageView, target);
        } else {
            loader.displayImage(this, url, imageView, target);
        }
        return root;
    }

    @Override
    public void onStop() {
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
        super.onStop();
    }
}
