/*
 * Binds eight TextView buttons from a layout and acts as the view side of Header2Presenter. Clicks
 * become slot numbers 0 to 7 and go to the presenter. When switchRole runs, the presenter calls
 * back updateBtn to fill or hide each slot.
 */
package com.obverex.dlexchange.view.fragment.daliangquickbtn;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obverex.dlexchange.R;

public class Header2ViewHolder implements Header2Contract {
    @BindView(R.id.tv_btn1)
    TextView tvBtn1;
    @BindView(R.id.tv_btn2)
    TextView tvBtn2;
    @BindView(R.id.tv_btn3)
    TextView tvBtn3;
    @BindView(R.id.tv_btn4)
    TextView tvBtn4;
    @BindView(R.id.tv_btn5)
    TextView tvBtn5;
    @BindView(R.id.tv_btn6)
    TextView tvBtn6;
    @BindView(R.id.tv_btn7)
    TextView tvBtn7;
    @BindView(R.id.tv_btn8)
    TextView tvBtn8;

    protected Header2Presenter mPresenter;

    /**
     * ButterKnife binds the fields and the click listener from view before the presenter is
     * created with this holder as its contract.
     */
    public Header2ViewHolder(View view, Context context) {
        ButterKnife.bind(this, view);

        mPresenter = new Header2Presenter(this, context);
    }

    @OnClick({R.id.tv_btn1, R.id.tv_btn2, R.id.tv_btn3, R.id.tv_btn4, R.id.tv_btn5, R.id.tv_btn6, R.id.tv_btn7, R.id.tv_btn8})
    public void onViewClicked(View view) {
        // 处理点击事件
        int buttonId = -1;
        // Slot numbers follow the tv_btn order, with tv_btn1 as slot 0; an id outside these cases
        // leaves -1 and the click is dropped.
        switch (view.getId()) {
            case R.id.tv_btn1:
                buttonId = 0;
                break;
            case R.id.tv_btn2:
                buttonId = 1;
                break;
            case R.id.tv_btn3:
                buttonId = 2;
                break;
            case R.id.tv_btn4:
                buttonId = 3;
                break;
            case R.id.tv_btn5:
                buttonId = 4;
                break;
            case R.id.tv_btn6:
                buttonId = 5;
                break;
            case R.id.tv_btn7:
                buttonId = 6;
                break;
            case R.id.tv_btn8:
                buttonId = 7;
                break;
        }

        if (buttonId != -1) {
            mPresenter.onClick(buttonId);
        }
    }

    /**
     * Forwards to the presenter, which redraws slots only when the role manager accepts the
     * change.
     */
    public void switchRole(String character, String accountOpening) {
        if (mPresenter != null) {
            mPresenter.switchRole(character, accountOpening);
        }
    }

    @Override
    public void updateBtn(int index, Drawable img, String txt) {
        TextView tv;

        // An index outside 0 to 7 leaves tv null, so such calls are ignored.
        switch (index) {
            case 0:
                tv = tvBtn1;
                break;
            case 1:
                tv = tvBtn2;
                break;
            case 2:
                tv = tvBtn3;
                break;
            case 3:
                tv = tvBtn4;
                break;
            case 4:
                tv = tvBtn5;
                break;
            case 5:
                tv = tvBtn6;
                break;
            case 6:
                tv = tvBtn7;
                break;
            case 7:
                tv = tvBtn8;
                break;
            default:
                tv = null;
                break;
        }

        if (tv != null) {
            // setCompoundDrawables draws using the bounds already on the drawable, so they are set
            // to its minimum size first, and the icon goes above the text. A null icon hides the
            // slot with GONE and leaves the text unchanged.
            if (img != null) {
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tv.setCompoundDrawables(null, img, null, null);
                tv.setText(txt);
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }
}
