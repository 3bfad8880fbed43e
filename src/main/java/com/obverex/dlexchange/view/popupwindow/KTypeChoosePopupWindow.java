/*
 * A full-width popup offers five period options as tappable text views. A tap marks only the
 * tapped view as selected, passes its string key to the listener, and dismisses. resetTextSelected
 * is public, so a caller can set the highlighted option to match the current key before showing
 * the popup.
 */
package com.obverex.dlexchange.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BasePopupWindow;

public class KTypeChoosePopupWindow extends BasePopupWindow implements View.OnClickListener {

    @BindView(R.id.tv_one_min)
    TextView tvOneMin;
    @BindView(R.id.tv_fifteen_min)
    TextView tvFifteenMin;
    @BindView(R.id.tv_thirty_min)
    TextView tvThirtyMin;
    @BindView(R.id.tv_one_hour)
    TextView tvOneHour;
    @BindView(R.id.tv_four_hour)
    TextView tvFourHours;

    private OnKTypeItemClickListener onKTypeItemClickListener;

    public KTypeChoosePopupWindow(Context context) {
        super(context);
        // Sets the popup's width to the screen width reported by DensityUtils.
        setWidth(DensityUtils.getScreenWidth(context));
    }

    public void setOnKTypeItemClickListener(OnKTypeItemClickListener onKTypeItemClickListener) {
        this.onKTypeItemClickListener = onKTypeItemClickListener;
    }

    @Override
    public int getLayoutResourse() {
        return R.layout.popup_k_type_choose;
    }

    /**
     * This method is both the View.OnClickListener override and the ButterKnife click handler for
     * the five ids.
     */
    @Override

    @OnClick({R.id.tv_one_min, R.id.tv_fifteen_min, R.id.tv_thirty_min, R.id.tv_one_hour, R.id.tv_four_hour})
    public void onClick(View v) {
        // Each key sent to the listener must match the literal checked in resetTextSelected, or no
        // option stays highlighted.
        switch (v.getId()) {
            case R.id.tv_one_min:
                resetTextSelected("oneMinK");
                if (onKTypeItemClickListener != null) {
                    onKTypeItemClickListener.onItemClick("oneMinK");
                }
                break;
            case R.id.tv_fifteen_min:
                resetTextSelected("fifteenMinK");
                if (onKTypeItemClickListener != null) {
                    onKTypeItemClickListener.onItemClick("fifteenMinK");
                }
                break;
            case R.id.tv_thirty_min:
                resetTextSelected("thirtyMinK");
                if (onKTypeItemClickListener != null) {
                    onKTypeItemClickListener.onItemClick("thirtyMinK");
                }
                break;
            case R.id.tv_one_hour:
                resetTextSelected("oneHourK");
                if (onKTypeItemClickListener != null) {
                    onKTypeItemClickListener.onItemClick("oneHourK");
                }
                break;
            case R.id.tv_four_hour:
                resetTextSelected("fourHoursK");
                if (onKTypeItemClickListener != null) {
                    onKTypeItemClickListener.onItemClick("fourHoursK");
                }
                break;
        }
        // Any click, including one from an unlisted id, closes the popup.
        dismiss();
    }

    /**
     * Example: "thirtyMinK" selects only tvThirtyMin, and an unknown key deselects all five. type
     * must not be null, because equals is called on it.
     */
    public void resetTextSelected(String type) {
        tvOneMin.setSelected(type.equals("oneMinK"));
        tvFifteenMin.setSelected(type.equals("fifteenMinK"));
        tvThirtyMin.setSelected(type.equals("thirtyMinK"));
        tvOneHour.setSelected(type.equals("oneHourK"));
        tvFourHours.setSelected(type.equals("fourHoursK"));
    }

    public interface OnKTypeItemClickListener {
        void onItemClick(String type);
    }
}
