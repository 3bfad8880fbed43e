/*
 * Screen for sending feedback text with at most one optional photo. One click handler covers
 * adding, clearing and submitting. The chosen image's local path is kept as a tag on the add
 * button, and that tag decides the submit path: without a photo the text goes straight to the
 * presenter, while with one the presenter uploads the file first and fileUpLoadSuccess then sends
 * the text.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.FeedbackContract;
import com.obverex.dlexchange.presenter.FeedbackPresenter;
import com.obverex.dlexchange.view.UIHelper;
import com.obverex.dlexchange.view.base.BaseActivity;

import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;

public class MineFeedbackActivity extends BaseActivity<FeedbackContract.Presenter> implements FeedbackContract.View {

    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_clear_img)
    ImageView ivClearImg;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mine_feedback;
    }

    @Override
    public void onCreateNavigationBar(final NavigationBar navigationBar) {
        navigationBar.setCustomerTitle(getResources().getString(R.string.mine_feedback));
    }

    /**
     * Launches this screen from any context with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MineFeedbackActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The presenter is created with this view as its argument, and the result is not kept
        // here; later calls go through mPresenter.
        new FeedbackPresenter(this);
    }

    @OnClick({R.id.tv_submit, R.id.iv_add, R.id.iv_clear_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                UIHelper.chooseSingleImage(MineFeedbackActivity.this, new PhotoPickerActivity.CallbackHead() {
                    @Override
                    public void selectResults(Bitmap bitmap, List<String> photos) {
                        ivAdd.setImageBitmap(bitmap);
                        // Only the first returned path is stored. The bitmap is shown at once, and
                        // the path is what a later submit uploads.
                        ivAdd.setTag(R.id.upload_img_url, photos.get(0));
                        ivClearImg.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.iv_clear_img:
                ivAdd.setImageResource(R.drawable.ic_img_add);
                // Setting the tag back to null is what makes the next submit skip the upload.
                ivAdd.setTag(R.id.upload_img_url, null);
                ivClearImg.setVisibility(View.GONE);
                break;
            case R.id.tv_submit:
                // The text is trimmed, so input of only spaces counts as empty and is rejected
                // with a toast before anything is sent.
                String content = etFeedback.getText().toString().trim();

                if (StringUtils.isNullOrEmpty(content)) {
                    showToast("请填写您的意见");
                    return;
                }

                Object objUrl = ivAdd.getTag(R.id.upload_img_url);
                if (objUrl == null) {
                    mPresenter.sendFeedback(content);
                } else {
                    //调用上传图片的方法
                    mPresenter.startUpLoadFile("problemPhoto", objUrl.toString());
                    // Returns without sending, because the text is sent only after the upload
                    // reports success.
                    return;
                }

                break;
        }
    }

    @Override
    public void setFeedbackState(boolean isSuccess) {

    }

    @Override
    public void fileUpLoadSuccess() {
        // Reads the edit box again when the upload completes, so the text sent is whatever it
        // holds then, not what it held at submit.
        mPresenter.sendFeedback(etFeedback.getText().toString().trim());
    }
}
