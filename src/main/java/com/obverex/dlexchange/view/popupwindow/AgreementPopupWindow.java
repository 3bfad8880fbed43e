/*
 * A dialog asks the user to read and accept one of three agreements. Call setAgreementType before
 * the first show: it picks the agreement's display name and text file name, and builds mTitle,
 * which onCreate writes into the title view. Tapping the title opens DisclaimerActivity with that
 * file name and display name. The positive button either starts mNextActivity or calls the agreed
 * listener, then dismisses. The negative button only dismisses. Views are bound in onCreate,
 * unbound on each dismiss and bound again in onStart.
 */
package com.obverex.dlexchange.view.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.activity.DisclaimerActivity;
import com.obverex.dlexchange.view.listener.OnAgreedListener;

/**
 * 协议窗口
 */
public class AgreementPopupWindow extends Dialog {

    /**
     * Type codes for setAgreementType; each one selects a display name and a .txt file name.
     */
    public static final int AGREEMENT_TYPE_OPEN_ACCOUNT = 0;
    public static final int AGREEMENT_TYPE_ENTER_MARKET = 1;
    public static final int AGREEMENT_TYPE_RISKMANAGEMENT= 2;

    @BindView(R.id.negativeButton)
    TextView btnNegativeButton;
    @BindView(R.id.positiveButton)
    TextView btnPositiveButton;
    @BindView(R.id.title)
    TextView tvTitle;
    /**
     * When this is non-null, the positive button starts this activity and mAgreedListener is not
     * called.
     */
    protected Class<?> mNextActivity = null;
    protected String mAgreementFileName = "";
    protected String mAgreementFilePath = "";
    protected int mAgreementType = AGREEMENT_TYPE_OPEN_ACCOUNT;
    /**
     * Stays empty, so the title view shows nothing, unless setAgreementType or
     * setAgreementFileName runs before onCreate.
     */
    protected String mTitle = "";
    protected OnAgreedListener mAgreedListener = null;

    protected Context mContext;
    private Unbinder mUnbinder;

    public AgreementPopupWindow(Context context) {
        super(context);
        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_agreement);
        mUnbinder = ButterKnife.bind(this);
        // mTitle is read only here, so changing the type after the dialog has been created leaves
        // the visible title unchanged.
        tvTitle.setText(mTitle);
    }

    public void setAgreedListener(OnAgreedListener listener) {
        mAgreedListener = listener;
    }

    public void setNextActivity(Class<?> nextActivity) {
        mNextActivity = nextActivity;
    }

    /**
     * 设置窗口需要显示哪种协议
     *
     * @param type 协议类型
     */
    public void setAgreementType(int type) {
        mAgreementType = type;
        // Any value other than the three constants keeps the earlier name, path and title, which
        // start as empty strings.
        switch (mAgreementType) {
            case AGREEMENT_TYPE_OPEN_ACCOUNT:
                setAgreementFileName("开户申请");
                setAgreementFilePath("agreement_openaccount.txt");
                break;
            case AGREEMENT_TYPE_ENTER_MARKET:
                setAgreementFileName("会员入市协议书");
                setAgreementFilePath("agreement_entermarket.txt");
                break;
            case AGREEMENT_TYPE_RISKMANAGEMENT:
                setAgreementFileName("风险揭示书");
                setAgreementFilePath("agreement_riskmanagement.txt");
                break;
        }
    }

    /**
     * 设置协议文件名
     *
     * @param fileName 文件名
     */
    protected void setAgreementFileName(String fileName) {
        mAgreementFileName = fileName;
        // The read_and_agree resource is used as a format pattern, with the display name as its
        // only argument.
        mTitle = String.format(getContext().getString(R.string.read_and_agree), mAgreementFileName);
    }

    /**
     * 设置协议文件路径
     *
     * @param filePath 文件路径
     */
    protected void setAgreementFilePath(String filePath) {
        mAgreementFilePath = filePath;
    }

    @OnClick({R.id.title, R.id.negativeButton, R.id.positiveButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title:
                Intent starter = new Intent(mContext, DisclaimerActivity.class);
                // DisclaimerActivity reads the file name under "path" and the display name under
                // "name".
                starter.putExtra("path", mAgreementFilePath);
                starter.putExtra("name", mAgreementFileName);
                mContext.startActivity(starter);
                break;
            case R.id.negativeButton:
                dismiss();
                break;
            case R.id.positiveButton:
                // mNextActivity takes priority over the listener. If neither is set, the tap does
                // nothing and the dialog stays open.
                if (mNextActivity != null) {
                    Intent starterNext = new Intent(mContext, mNextActivity);
                    mContext.startActivity(starterNext);
                    dismiss();
                } else if (mAgreedListener != null) {
                    mAgreedListener.onAgreed();
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        // Views are unbound on every dismiss and bound again in onStart when shown again.
        super.dismiss();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show onCreate has already bound the views, so this null check prevents a
        // second bind.
        if (mUnbinder == null) {
            mUnbinder = ButterKnife.bind(this);
        }
    }
}
