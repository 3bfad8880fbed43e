/*
 * Shows one image in a dialog without a title bar, loading it with Glide from the URL argument. A
 * tap on the image opens WebviewActivity with the link argument, but only when a link was given.
 * Both strings travel in the fragment arguments set by newInstance and are read back with
 * getArguments rather than kept in fields.
 */
package com.obverex.dlexchange.view.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.activity.WebviewActivity;

public class ImageDialog extends DialogFragment {
    private Activity mActivity;
    public static final String URL = "url";
    public static final String LINK = "link";
    private Context mContext;

    public static ImageDialog newInstance(String ImageUrl, String linkUrl) {

        Bundle args = new Bundle();
        args.putString(URL, ImageUrl);
        args.putString(LINK, linkUrl);
        ImageDialog fragment = new ImageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public void onAttach(Activity activity) {
        // mActivity, set here, is the context the tap handler uses for its Intent.
        super.onAttach(activity);
        mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature must come before the dialog's content is set, so it runs at the
        // start of onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_image, null);
        ImageView iv = (ImageView) view.findViewById(R.id.imageview);
        Glide.with(getActivity()).load(getArguments().getString(URL)).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a link argument a tap does nothing; the extra key "url" carries the
                // link, not the image URL stored under URL.
                if (getArguments().getString(LINK) != null) {
                    Intent intent = new Intent(mActivity,WebviewActivity.class);
                    intent.putExtra("url", getArguments().getString(LINK));
                    startActivity(intent);
                }
            }
        });
        return view;
    }
}
