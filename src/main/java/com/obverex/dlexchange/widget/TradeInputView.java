/*
 * A numeric amount field with minus and plus buttons, inflated into this LinearLayout. An input
 * filter limits what may be typed, a text watcher reports each parsed value and any bound breach
 * to the listeners, and the buttons step the value by tick within minNumber and maxNumber. Steps
 * can also arrive through a handler, so a background scheduler can repeat a step every 100 ms on
 * the view's thread. Bounds are only reported to the overload listener; typed text beyond them
 * stays as it is.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverex.commonlibrary.utils.MathUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TradeInputView extends LinearLayout {
    private EditText editText;
    private ImageView minusBtn;
    private ImageView addBtn;
    private TextView tvBtc;
    /**
     * 最小值
     */
    private double minNumber = 0;
    /**
     * 最大值
     */
    private double maxNumber = Double.MAX_VALUE;
    private String mCurrentHintStr;
    /**
     * This is the amount added or removed by each plus or minus step. setTick ignores zero or
     * negative values, so the step stays positive.
     */
    private double tick = 0.1;

    private OnTextChangeListener mOnTextChangeListener;
    private OnOverloadListener mOnOverloadListener;

    /**
     * This holds a scheduler only while a repeating step runs; stopAddOrSubtract shuts it down and
     * clears it.
     */
    private ScheduledExecutorService scheduledExecutor;

    /**
     * The handler is created with the view, so its messages run on the thread that built the view.
     */
    private Handler handler = new MineHandler();

    /**
     * This is the most decimal places the input filter lets through after the point.
     */
    private int scale = 8;

    public void setOnOverloadListener(OnOverloadListener l) {
        mOnOverloadListener = l;
    }

    public TradeInputView(Context context) {
        this(context, null);
    }

    /**
     * Only this constructor reads the tiv_hint attribute. An empty or absent hint leaves the
     * layout's own hint in place.
     */
    public TradeInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.TradeInputView);
        String hint = a.getString(R.styleable.TradeInputView_tiv_hint);
        if (!TextUtils.isEmpty(hint)){
            setHint(hint);
        }
        a.recycle();
    }

    public TradeInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated into this view itself, so the children looked up next are found
        // among its own descendants.
        inflate(context, R.layout.view_trade_input, this);
        addBtn = (ImageView) findViewById(R.id.btn_add);
        editText = (EditText) findViewById(R.id.ed);
        minusBtn = (ImageView) findViewById(R.id.btn_minus);
        tvBtc = (TextView) findViewById(R.id.tv_amount_btc);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text and a lone point are skipped because Double.valueOf throws on them;
                // afterTextChanged reports those cases as 0 instead.
                if (mOnTextChangeListener != null && !StringUtils.isNullOrEmpty(s.toString())
                        && !".".equals(s.toString())) {
                    mOnTextChangeListener.onChange(Double.valueOf(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Bounds are checked after each edit. For example, 12 with maxNumber 10 sends
                // OVERLOAD_MAX with 10, but the typed text is kept.
                if (!StringUtils.isNullOrEmpty(s.toString()) && !".".equals(s.toString())) {
                    double number = Double.parseDouble(s.toString());
                    if (mOnOverloadListener != null) {
                        if (number < minNumber) {
                            mOnOverloadListener.onOverload(OVERLOAD_MIN, minNumber);
                        } else if (number > maxNumber) {
                            mOnOverloadListener.onOverload(OVERLOAD_MAX, maxNumber);
                        }
                    }
                } else {
                    if (mOnTextChangeListener != null) {
                        mOnTextChangeListener.onChange(0);
                    }
                }
            }
        });
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sourceContent = source.toString();
                String lastInputContent = dest.toString();
                // An empty source is a deletion, which passes through unchanged.
                if (TextUtils.isEmpty(sourceContent)) {
                    return "";
                }
                // 首位输入0或.时补全为0.
                if (sourceContent.equals(".") && lastInputContent.length() == 0) {
                    return "0.";
                }
                if (sourceContent.equals("0") && lastInputContent.length() == 0) {
                    return "0.";
                }
                if (lastInputContent.contains(".")) {
                    // With scale 8, dest 1.12345678 has its point at index 1. Typing at the end
                    // gives dend 10, and 10 - 1 = 9 reaches scale + 1, so the new character is
                    // dropped.
                    int index = lastInputContent.indexOf(".");
                    // 已经输入小数点的前提下,最多输入scale位小数
                    if ((dend - index) >= (scale + 1)) {
                        return "";
                    }
                }
                // Returning null keeps the typed source as it is.
                return null;
            }
        }});

        addBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });

        minusBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                minus();
            }
        });
    }

    public static final int OVERLOAD_MIN = 0;
    public static final int OVERLOAD_MAX = 1;

    /**
     * Each run starts a new single-thread scheduler that sends a message carrying the button id
     * every 100 ms, the first at once, and MineHandler turns it into add or minus on the view's
     * thread. Each call makes a fresh scheduler, so stopAddOrSubtract must run before another
     * start or the earlier scheduler keeps sending.
     */
    private void updateAddOrSubtract(final int vid) {
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleWithFixedDelay(
                new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = vid;
                        handler.sendMessage(message);
                    }
                }, 0, 100, TimeUnit.MILLISECONDS);
    }

    private void stopAddOrSubtract() {
        if (scheduledExecutor != null) {
            // shutdownNow stops further runs, but messages already queued still reach the handler.
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }

    /**
     * This maps a message back to a step, keyed by the same view ids as the buttons.
     */
    private class MineHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == R.id.btn_minus) {
                minus();
            } else if (msg.what == R.id.btn_add) {
                add();
            }
        }
    }

    /**
     * Empty text counts as 0, so the first press on an empty field gives tick, 0.1 by default. A
     * sum above maxNumber is reported and the text left unchanged. Otherwise the text is replaced
     * with the MathUtils-formatted value and the cursor moves to its end.
     */
    private void add() {
        String text = getText();
        double num = 0;
        if (!StringUtils.isNullOrEmpty(text)) {
            num = Double.parseDouble(text);
        }
        num = MathUtils.add(num, tick);

        if (num > maxNumber) {
            if (mOnOverloadListener != null) {
                mOnOverloadListener.onOverload(OVERLOAD_MAX, maxNumber);
            }
        } else {
            editText.setText(MathUtils.scientificCountingToCommon(num));
            editText.setSelection(MathUtils.scientificCountingToCommon(num).length());
        }
    }

    /**
     * This does nothing on empty text. A result below minNumber is reported and the text kept. A
     * result of 0 (for example 0.1 minus a tick of 0.1) clears the field so the hint shows again.
     */
    private void minus() {
        String text = getText();
        if (!StringUtils.isNullOrEmpty(text)) {
            double num = Double.parseDouble(text);
            num = MathUtils.reduce(num, tick);
            if (num < minNumber) {
                if (mOnOverloadListener != null) {
                    mOnOverloadListener.onOverload(OVERLOAD_MIN, minNumber);
                }
            } else {
                String value = MathUtils.scientificCountingToCommon(num);
                if (num == 0) {
                    editText.setText("");
                } else {
                    editText.setText(value);
                    editText.setSelection(MathUtils.scientificCountingToCommon(num).length());
                }
            }
        }
    }

    public void setMinNumber(double minNumber) {
        this.minNumber = minNumber;
    }

    public void setMaxNumber(double maxNumber) {
        // A zero maximum is ignored, which keeps the previous limit (Double.MAX_VALUE by default).
        if (maxNumber == 0) {
        } else {
            this.maxNumber = maxNumber;
        }
    }

    public void addOnTextChangeListener(OnTextChangeListener l) {
        // A null listener is ignored; a later non-null listener replaces the earlier one.
        if (l != null) {
            this.mOnTextChangeListener = l;
        }
    }

    public interface OnTextChangeListener {
        public void onChange(double value);
    }

    /**
     * flag is OVERLOAD_MIN or OVERLOAD_MAX, and num is the bound that was crossed.
     */
    public interface OnOverloadListener {
        public void onOverload(int flag, double num);
    }

    /**
     * A lone point reads as empty, as the text watcher treats it.
     */
    public String getText() {
        String text = editText.getText().toString().trim();
        return ".".equals(text) ? "" : text;
    }


    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setTick(double tick) {
        if (tick <= 0) {
        } else {
            this.tick = tick;
        }
    }

    public void setScale(int scale) {
        // The input filter reads scale on each keystroke, so a change applies to the next
        // character typed.
        this.scale = scale;
    }

    public void setHint(CharSequence s) {
        mCurrentHintStr = s.toString();
        editText.setHint(s);
    }

    public TextView getBtcTextView() {
        // A GONE label is made INVISIBLE, so it takes layout space again before it is returned.
        if (tvBtc.getVisibility() == View.GONE) {
            tvBtc.setVisibility(View.INVISIBLE);
        }
        return tvBtc;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending step messages are dropped so that no add or minus runs after the view leaves the
        // window.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
