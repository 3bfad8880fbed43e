/*
 * Lets the user choose between 入金 (deposit) and 出金 (withdrawal) and a bank, fill in two edit
 * fields, and submit them. start passes a direction code as an Intent extra, and onCreate reads it
 * back to show the matching label before creating CashInOutPresenter. Both pickers and the confirm
 * control go through one onClick. It only changes subtitles until confirm hands the four displayed
 * strings to mPresenter.cashInOut.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.CashInOutContract;
import com.obverex.dlexchange.presenter.CashInOutPresenter;
import com.obverex.dlexchange.utils.OptionsPickerUtils;
import com.obverex.dlexchange.view.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 出入金
 */
public class CashInOutActivity extends BaseActivity<CashInOutContract.Presenter> implements CashInOutContract.View, View.OnClickListener {

    /**
     * Extra key shared by start and onCreate. Both use this constant, so the code passed in is the
     * one read back.
     */
    private static final String CASH_IN_OUT_TYPE = "cash_in_out_type";

    /**
     * The only code onCreate compares against: "1" makes the type item show 出金.
     */
    public static final String CASH_TYPE_OUT = "1";

    /**
     * Never compared directly. Any value other than CASH_TYPE_OUT, including this "2", is shown as
     * 入金.
     */
    public static final String CASH_TYPE_IN = "2";

    @BindView(R.id.si_in_out_type)
    SingleItem siInOutType;

    @BindView(R.id.si_bank)
    SingleItem siBank;

    @BindView(R.id.se_money)
    SingleEditItem seMoney;

    @BindView(R.id.se_password)
    SingleEditItem sePassword;

    /**
     * Starts the screen with cashInOutType as the extra. For example, start(ctx, CASH_TYPE_OUT)
     * opens it labelled 出金.
     */
    public static void start(Context context, String cashInOutType){
        Intent intent = new Intent(context, CashInOutActivity.class);
        intent.putExtra(CASH_IN_OUT_TYPE, cashInOutType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // equals is called on the returned value, so the activity should be opened through start
        // with a non-null code.
        String type = getStringParam(CASH_IN_OUT_TYPE);
        // The code is turned into display text here, e.g. "1" gives 出金, while "2" or any other
        // string gives 入金. Only that text is kept afterwards.
        siInOutType.setSubTitle(type.equals(CASH_TYPE_OUT)? "出金" : "入金");

        // The new presenter is not stored here. The mPresenter used on confirm comes from the base
        // class.
        new CashInOutPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_cash_in_out;
    }

    /**
     * Butter Knife routes clicks from all three ids here through the binding's listeners. The
     * switch must cover each id or that tap does nothing.
     */
    @OnClick({R.id.si_in_out_type, R.id.si_bank, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.si_in_out_type:
                // List order sets the mapping: options1 0 gives 入金 and 1 gives 出金. Picking only
                // replaces the subtitle, so it can disagree with the extra passed to start.
                final List<String> list = Arrays.asList("入金", "出金");
                OptionsPickerUtils.show1ListPicker(this, list, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        siInOutType.setSubTitle(list.get(options1));
                    }
                });
                break;

            case R.id.si_bank:
                // A fixed list of four bank names. The chosen name is kept only as subtitle text,
                // which confirm later reads back.
                final List<String> listBanks = Arrays.asList("平安银行", "农业银行", "工商银行", "建设银行");
                OptionsPickerUtils.show1ListPicker(this, listBanks, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        siBank.setSubTitle(listBanks.get(options1));
                    }
                });
                break;

            case R.id.tv_confirm:
                // Passes display strings, not the CASH_TYPE codes. After picking index 1, the
                // first argument is 出金, never "1".
                mPresenter.cashInOut(
                        siInOutType.getSubTitleString(),
                        siBank.getSubTitleString(),
                        seMoney.getEditString(),
                        sePassword.getEditString());
                break;
        }
    }
}
