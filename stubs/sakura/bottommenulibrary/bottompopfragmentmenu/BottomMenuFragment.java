package sakura.bottommenulibrary.bottompopfragmentmenu;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for bottompopfragmentmenu's BottomMenuFragment (not served by the registry): a dialog
 * at the bottom of the screen listing the menu items, then 取消. Tapping an item hands its text
 * view and position to the listener and closes the menu; 取消 only closes it. (The no-argument
 * constructor is the one a fragment manager restores with; such a menu has no items.)
 */
public class BottomMenuFragment extends DialogFragment {
    private final List<MenuItem> items = new ArrayList<>();
    private Activity activity;
    private OnItemClickListener listener;

    public BottomMenuFragment() {
    }

    public BottomMenuFragment(Activity activity) {
        this.activity = activity;
    }

    public BottomMenuFragment addMenuItems(MenuItem item) {
        items.add(item);
        return this;
    }

    public BottomMenuFragment setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        show(((FragmentActivity) activity).getSupportFragmentManager(), "BottomMenuFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView row = row(items.get(i).getText(), Color.BLACK);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick((TextView) v, position);
                }
                dismiss();
            });
            list.addView(row);
        }
        TextView cancel = row("取消", Color.GRAY);
        cancel.setOnClickListener(v -> dismiss());
        list.addView(cancel);

        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private TextView row(String text, int color) {
        TextView row = new TextView(requireContext());
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER);
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        return row;
    }

    public interface OnItemClickListener {
        void onItemClick(TextView textView, int position);
    }
}
