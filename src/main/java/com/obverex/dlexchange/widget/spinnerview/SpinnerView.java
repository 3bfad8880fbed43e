/*
 * Shows a text line with a hint and an optional dropdown image, and on tap opens a dialog listing
 * strings to choose from. init reads the styled attributes for colors, sizes, hint, image and
 * optional entries. The entries, or a later setMyData call, build the adapter and attach the root
 * click handler, so until data is supplied a tap does nothing. Each tap builds a new dialog at 80%
 * of the screen width, with the list height capped by onLayoutChange. onItemClick then writes the
 * choice into the text when isShow is true, closes the dialog and reports the text and position to
 * OnItemCheckListener.
 */
package com.obverex.dlexchange.widget.spinnerview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obverex.dlexchange.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerView extends RelativeLayout implements View.OnLayoutChangeListener,
        AdapterView.OnItemClickListener {
    private List<String> mListData;
    private String mHint;
    private OnItemCheckListener onItemCheckListener;
    private TextView mSpinnerText;
    private ImageView mSpinnerImage;
    private RelativeLayout mSpinnerViewRoot;
    private Context context;
    /**
     * Stays null until the first showWindow call and is replaced by a new Dialog on every tap.
     */
    private Dialog mDialog;
    private MySpinnerAdapter adapter;
    private ListView listView;
    private LinearLayout layout;
    /**
     * When false, picking an item leaves the displayed text unchanged but still notifies the
     * listener.
     */
    private boolean isShow = true;

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * This constructor runs init without attributes, so the defaults apply.
     */
    public SpinnerView(Context context) {
        super(context);
        this.context = context;
        mListData = new ArrayList<>();
        init(null);
    }

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mListData = new ArrayList<>();
        init(attrs);
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mListData = new ArrayList<>();
        init(attrs);
    }

    /**
     * All three constructors route here after creating an empty list, and a null attrs makes every
     * attribute fall back to the defaults below.
     */
    private void init(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widget_spinnerview, this);
        // 获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpinnerView);
        // Default colors are opaque white text and a light grey hint; both text sizes default to
        // 15dp converted to pixels, e.g. 45 px at a density of 3.
        int textColor = ta.getColor(R.styleable.SpinnerView_spv_textColor, 0xffffffff);
        int hintColor = ta.getColor(R.styleable.SpinnerView_spv_hintColor, 0xffb9b9b9);
        int textSize = ta.getDimensionPixelSize(R.styleable.SpinnerView_spv_textSize, (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        int hintSize = ta.getDimensionPixelSize(R.styleable.SpinnerView_spv_hintSize, (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        // A missing image attribute yields 0, which setImage turns into a hidden image view.
        int dropDownImg = ta.getResourceId(R.styleable.SpinnerView_spv_dropDownImage, 0);
        mHint = ta.getString(R.styleable.SpinnerView_spv_hint);
        // 正常显示
        mSpinnerViewRoot = (RelativeLayout) findViewById(R.id.widget_rl_root);
        // 内容
        mSpinnerText = (TextView) findViewById(R.id.widget_tv_hint);
        mSpinnerText.setHint(mHint);
        setTextColor(textColor);
        setTextSize(textSize);
        setTextHintColor(hintColor);
        setTextHintSize(hintSize);

        // 图片
        mSpinnerImage = (ImageView) findViewById(R.id.widget_iv_dropdown);
        setImage(dropDownImg);

        // 获取下拉列表数据
        CharSequence[] data = ta.getTextArray(R.styleable.SpinnerView_spv_entries);
        // Entries given in XML are converted to Strings and installed through setMyData, which
        // also enables the tap handler.
        if (data != null) {
            List<String> items = new ArrayList<>();
            for (int i = 0; i < data.length; i++) {
                items.add(data[i].toString());
            }
            setMyData(items);
        }
        // Recycled last because the entries are still read from the TypedArray just above.
        ta.recycle();
    }

    /**
     * 设置下拉列表
     */
    public void setMyData(List<String> list) {
        // Keeps the caller's list reference rather than a copy, and onItemClick indexes this same
        // list to report the choice.
        this.mListData = list;
        // 初始化适配器
        adapter = new MySpinnerAdapter(context, mListData, R.layout.widget_spinner_item);
        mSpinnerViewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWindow(v);
            }
        });
    }

    /**
     * Each call inflates a fresh list layout and dialog and reuses the adapter built in setMyData.
     */
    private void showWindow(View v) {

        layout = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.widget_spinner_pop, null);
        listView = (ListView) layout.findViewById(R.id.widget_spinner_pop_lv);
        listView.setAdapter(adapter);
        layout.addOnLayoutChangeListener(this);
        mDialog = new Dialog(context, R.style.dialog);
        // 定义布局
        mDialog.setContentView(layout);
        // 显示
        mDialog.show();
        // 动态设置对话框大小
        WindowManager mWindow = ((Activity) context).getWindowManager();
        Display mDisplay = mWindow.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams mLayoutParams = mDialog.getWindow()
                .getAttributes(); // 获取对话框当前的参数值
        // The width is set after show, e.g. a 1080 px wide screen gives a dialog 864 px wide.
        mLayoutParams.width = (int) (mDisplay.getWidth() * 0.8); // 宽度为屏幕宽度的0.8
        mDialog.getWindow().setAttributes(mLayoutParams);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isShow) {
            mSpinnerText.setText(mListData.get(position));
        }
        // Guarded because the dialog may already be gone before an item click arrives.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (onItemCheckListener != null) {
            onItemCheckListener.onItemCheck(mListData.get(position), position);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {
        // Runs after every layout of the list container, so a long list is shrunk once its
        // measured height is known.
        int height = v.getHeight();
        // 列表高度最多500像素
        int maxHeight = 500;
        // For example, a 720 px tall list is given fixed 500 px height params and scrolls, while a
        // 300 px list is left as is.
        if (height > maxHeight) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
            v.setLayoutParams(lp);
        }
    }

    public interface OnItemCheckListener {
        void onItemCheck(String text, int position);
    }

    /**
     * 设置提示文字
     */
    public void setHint(String hint) {
        // A null or empty hint is ignored, so the hint from the attributes or an earlier call
        // remains.
        if (!TextUtils.isEmpty(hint)) {
            this.mHint = hint;
            mSpinnerText.setHint(this.mHint);
        }
    }

    /**
     * 设置文本颜色
     */
    public void setTextColor(int color) {
        mSpinnerText.setTextColor(color);
    }

    /**
     * 设置文本颜色
     */
    public void setTextColor(ColorStateList colorStateList) {
        mSpinnerText.setTextColor(colorStateList);
    }

    /**
     * 设置hint颜色
     */
    public void setTextHintColor(int color) {
        mSpinnerText.setHintTextColor(color);
    }

    /**
     * 设置字体大小（像素）
     */
    public void setTextSize(int px) {
        mSpinnerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    /**
     * 设置hint字体大小（像素）
     */
    public void setTextHintSize(int px) {
        // Applies the size to the whole TextView, so the last call among this and setTextSize sets
        // the size for both text and hint.
        mSpinnerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    /**
     * 获取mSpinnerText
     */
    public TextView getTextView() {
        return mSpinnerText;
    }

    /**
     * 获取mSpinnerText的值
     */
    public String getText() {
        return mSpinnerText.getText().toString();
    }

    /**
     * 设置右边的图片
     */
    public void setImage(int resId) {
        // A positive id loads the image; 0 hides the view; a negative id leaves the previous image
        // showing and visible.
        if (resId > 0) {
            mSpinnerImage.setImageResource(resId);
        }
        mSpinnerImage.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    /**
     * 设置右边的图片
     */
    public void setImage(Drawable drawable) {
        mSpinnerImage.setImageDrawable(drawable);
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }
}
