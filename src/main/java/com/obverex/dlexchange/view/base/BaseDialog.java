package com.obverex.dlexchange.view.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * Dialog 基类: the content view is the layout from bindLayout(), bound before init() runs, so
 * subclasses set up their views in init().
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public abstract int bindLayout();

    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding, because binding against an empty dialog would find no
        // views. init then gets the dialog's saved state.
        setContentView(bindLayout());
        ButterKnife.bind(this);
        init(savedInstanceState);
    }
}
