/*
 * Form row with a left title and, on the right, either an EditText or a SpinnerView, chosen by the
 * iv_type attribute (1 or 2). init inflates the layout, reads the styled attributes and applies
 * them through the same public setters callers use; most setters treat 0 or null as "leave
 * unchanged". chooseType reveals the chosen control, and the color setters and getText depend on
 * that choice, so it runs before them. In number mode the EditText clears a lone "0", and password
 * mode turns off copy and paste.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.spinnerview.SpinnerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可编辑的自定义输入框(右侧EditText,SpinnerView可选)
 */

public class InputView extends RelativeLayout {
    private TextView mTextView;
    private EditText mEditText;
    private SpinnerView mSpinnerView;
    private String mHint, mLeftTitle;
    /**
     * Entries from iv_entries or setData; they reach the spinner only when it is visible and the
     * list is non-empty.
     */
    private List<String> mData;
    private boolean isEnabled, isPassword;
    /**
     * 1 selects the EditText and 2 the SpinnerView; with any other value chooseType shows neither
     * and getText returns null. It stays 1 when the attribute is absent.
     */
    private int type = 1;
    private int minEms, maxEms;
    private View mRootView;

    public InputView(Context context) {
        super(context);
        init(context, null);
    }

    public InputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The layout is attached to this view; its first child is the container whose padding the
        // space setters change.
        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.widget_input_view, this, true);
        mRootView = view.getChildAt(0);
        mTextView = (TextView) view.findViewById(R.id.tv_widget_input_view);
        mEditText = (EditText) view.findViewById(R.id.et_widget_input_view);
        mSpinnerView = (SpinnerView) view.findViewById(R.id.sv_widget_input_view);
        //获得自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        mHint = typedArray.getString(R.styleable.InputView_iv_hint);
        mLeftTitle = typedArray.getString(R.styleable.InputView_iv_title);
        type = typedArray.getInt(R.styleable.InputView_iv_type, type);
        CharSequence[] data = typedArray.getTextArray(R.styleable.InputView_iv_entries);  //添加的数据
        if (data != null) {
            mData = new ArrayList<>();
            for (int i = 0; i < data.length; i++) {
                mData.add(data[i].toString());
            }
        }
        // Runs after mHint and mData are read because it applies both, and before the color
        // setters because they check which control is visible. A control that is already visible
        // in the layout is not touched, so it keeps its layout hint.
        chooseType(type);
        isEnabled = typedArray.getBoolean(R.styleable.InputView_iv_enabled, true);       //是否可用，默认可用
        minEms = typedArray.getInt(R.styleable.InputView_iv_minEms, 0);   //最小显示宽度
        maxEms = typedArray.getInt(R.styleable.InputView_iv_maxEms, 0);  //最大显示宽度
        isPassword = typedArray.getBoolean(R.styleable.InputView_iv_password, false);  //是否是密码类型
        int underLine = typedArray.getResourceId(R.styleable.InputView_iv_underline, R.drawable.layer_input_line_bg);
        int contentSpace = typedArray.getDimensionPixelSize(R.styleable.InputView_iv_contentSpace, 0);
        // Fixed 10dp bottom padding, used only by the fallback setContentSpace below.
        int bottomSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        int bootomSpace2 = typedArray.getDimensionPixelSize(R.styleable.InputView_iv_bottomSpace, 0);
        int topSpace = typedArray.getDimensionPixelSize(R.styleable.InputView_iv_topSpace, 0);
        int leftSpace = typedArray.getDimensionPixelSize(R.styleable.InputView_iv_leftSpace, 0);
        int rightSpace = typedArray.getDimensionPixelSize(R.styleable.InputView_iv_rightSpace, 0);

        int leftTextRightMargin = typedArray.getDimensionPixelSize(R.styleable.InputView_iv_titleRightMargin, 0);

        int hintColor = typedArray.getColor(R.styleable.InputView_iv_hintColor, Color.parseColor("#B9B9B9"));
        int contentColor = typedArray.getColor(R.styleable.InputView_iv_contentColor, Color.parseColor("#4A4A4A"));

        // iv_enabled affects only the EditText; the spinner stays enabled.
        mEditText.setEnabled(isEnabled);
        initEditTextListener();
        setLeftTextMinEms(minEms);
        setLeftTextMaxEms(maxEms);
        if (isPassword) {
            setEditTextIsPassWord();
        }
        mTextView.setText(mLeftTitle);
        int image = typedArray.getResourceId(R.styleable.InputView_iv_image, 0);
        // When iv_image is unset, 0 is passed to the spinner.
        mSpinnerView.setImage(image);
        Drawable leftDrawable = typedArray.getDrawable(R.styleable.InputView_iv_leftIcon); // 左侧小图标
        setHintTextColor(hintColor);
        setContextTextColor(contentColor);
        setLeftImage(leftDrawable);
        // A missing iv_underline falls back to the default line drawable, so a background is set
        // unless the attribute names a resource with id 0.
        setUnderLineDrawabl(underLine);
        setContentLeftSpace(leftSpace);
        setContentRightSpace(rightSpace);
        setContentBottomSpace(bootomSpace2);
        setContentTopSpace(topSpace);
        // Fallback when none of the four side spaces is set: contentSpace pads left and right, top
        // becomes 0 and bottom 10dp. Example: contentSpace=16px gives padding (16, 0, 16, 10dp);
        // if contentSpace is also 0, the padding is left as is.
        if (leftSpace == 0 && rightSpace == 0 && topSpace == 0 && bootomSpace2 == 0) {
            setContentSpace(contentSpace, bottomSpace);
        }
        setLeftTextRightMargin(leftTextRightMargin);
        // Recycled only after the last attribute read; the array can't be used afterwards.
        typedArray.recycle();
    }

    /**
     * A color of 0 is ignored. If the EditText isn't visible, the hint color goes to the spinner
     * without checking the spinner's visibility.
     */
    private void setHintTextColor(int color) {
        if (color != 0) {
            if ((mEditText != null && mEditText.getVisibility() == VISIBLE)) {
                mEditText.setHintTextColor(color);
            } else {
                mSpinnerView.setTextHintColor(color);
            }
        }
    }

    /**
     * Colors the visible control only; 0, which is fully transparent, is treated as "no change"
     * and can't be set.
     */
    public void setContextTextColor(int color) {
        if (color != 0) {
            if ((mEditText != null && mEditText.getVisibility() == VISIBLE)) {
                mEditText.setTextColor(color);
            } else if (mSpinnerView != null && mSpinnerView.getVisibility() == VISIBLE) {
                mSpinnerView.setTextColor(color);
            }
        }
    }

    public void setContextTextColor(ColorStateList stateList) {
        if (stateList != null) {
            if ((mEditText != null && mEditText.getVisibility() == VISIBLE)) {
                mEditText.setTextColor(stateList);
            } else if (mSpinnerView != null && mSpinnerView.getVisibility() == VISIBLE) {
                mSpinnerView.setTextColor(stateList);
            }
        }
    }

    //数字输入类型下，内容仅为'0'时清空
    private void initEditTextListener() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For a plain number input the single-character check stops a lone leading "0",
                // but values like "05" are allowed.
                if (mEditText.getInputType() == InputType.TYPE_CLASS_NUMBER) {
                    String text = s.toString();
                    // Compares the whole input type with TYPE_CLASS_NUMBER, so number types with
                    // extra flags (decimal, signed) are not matched.
                    if (s.toString().length() == 1 && text.equals("0")) {
                        // Clearing fires afterTextChanged again with empty text, which matches
                        // nothing and stops.
                        s.clear();
                    }
                }
            }
        });
    }

    //设置输入框为密码类型，并禁止复制粘贴
    private void setEditTextIsPassWord() {
        // The input type is replaced by the text class with the password variation, and this
        // clears any previously set number type.
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The transformation method hides the characters, and disabling long click and selection
        // removes the usual way into copy and paste.
        mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEditText.setLongClickable(false);
        mEditText.setTextIsSelectable(false);
        // Turns off the full-screen extract editor, which would show the text outside this field.
        mEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        mEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }

            // Returning false here cancels the selection action mode, so no cut, copy or paste
            // menu appears.
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });
    }

    //设置数据项
    public void setData(List<String> data) {
        // The list is stored even while the spinner is hidden. A null or empty list is not passed
        // on, so the spinner keeps what it had.
        this.mData = data;
        if ((mSpinnerView != null && mSpinnerView.getVisibility() == VISIBLE) && (mData != null && mData.size() != 0)) {
            mSpinnerView.setMyData(mData);
        }
    }

    //根据类型选择用什么控件
    private void chooseType(int type) {
        // Types other than 1 and 2 leave both controls as inflated.
        switch (type) {
            case 1:
                if (mEditText.getVisibility() == GONE) {
                    mEditText.setVisibility(VISIBLE);
                    mEditText.setHint(mHint);
                }
                break;
            case 2:
                if (mSpinnerView.getVisibility() == GONE) {
                    mSpinnerView.setVisibility(VISIBLE);
                    mSpinnerView.setHint(mHint);
                    setData(mData);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads from the control chosen by type; other types return null.
     */
    public String getText() {
        if (type == 1) {
            return mEditText.getText().toString();
        } else if (type == 2) {
            return mSpinnerView.getText();
        }
        return null;
    }

    public EditText getmEditText() {
        return mEditText;
    }

    public SpinnerView getmSpinnerView() {
        return mSpinnerView;
    }

    /**
     * Sets the background of this whole view, not of the inner container; resId 0 is skipped.
     */
    public void setUnderLineDrawabl(int resId) {
        if (resId != 0) {
            setBackgroundResource(resId);
        }
    }

    /**
     * Each side setter changes one padding side and keeps the other three; 0 means leave that side
     * unchanged.
     */
    public void setContentTopSpace(int space) {
        if (space != 0) {
            mRootView.setPadding(mRootView.getPaddingLeft(), space, mRootView.getPaddingRight(), mRootView.getPaddingBottom());
        }
    }

    public void setContentBottomSpace(int space) {
        if (space != 0) {
            mRootView.setPadding(mRootView.getPaddingLeft(), mRootView.getPaddingTop(), mRootView.getPaddingRight(), space);
        }
    }

    public void setContentLeftSpace(int space) {
        if (space != 0) {
            mRootView.setPadding(space, mRootView.getPaddingTop(), mRootView.getPaddingRight(), mRootView.getPaddingBottom());
        }
    }

    public void setContentRightSpace(int space) {
        if (space != 0) {
            mRootView.setPadding(mRootView.getPaddingLeft(), mRootView.getPaddingTop(), space, mRootView.getPaddingBottom());
        }
    }

    /**
     * Overwrites all four sides and forces the top to 0, discarding any single-side padding set
     * earlier.
     */
    public void setContentSpace(int space, int bottomSpace) {
        if (space != 0) {
            mRootView.setPadding(space, 0, space, bottomSpace);
        }
    }

    public void setLeftImage(Drawable drawable) {
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTextView.setCompoundDrawables(drawable, null, null, null);
        }
    }


    public void setLeftTextMinEms(int minEms) {
        if (minEms != 0) {
            mTextView.setMinEms(minEms);
        }
    }

    public void setLeftTextMaxEms(int maxEms) {
        if (maxEms != 0) {
            mTextView.setMaxEms(maxEms);
        }
    }

    public void setLeftTextRightMargin(int margin) {
        if (margin != 0) {
            // LayoutParams here resolves to RelativeLayout.LayoutParams, so the cast requires the
            // title's parent in the layout to be a RelativeLayout.
            LayoutParams lp = (LayoutParams) mTextView.getLayoutParams();
            lp.rightMargin = margin;
            mTextView.setLayoutParams(lp);
        }
    }
}
