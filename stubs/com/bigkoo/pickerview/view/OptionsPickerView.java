package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView 4.1's OptionsPickerView (not served by the registry): up to
 * three wheels of options, shown by their IPickerViewData text or else their string form.
 * setPicker links the levels (level 2 shows the list of the chosen level-1 item, level 3 that of
 * the chosen level-2 item); setNPicker shows three independent lists. A level without data is
 * hidden and reported as 0.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private boolean linked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            String label = options.labels == null ? "" : options.labels[i];
            columns[i] = addColumn(label, options.cyclic[i]);
            final int level = i;
            columns[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                if (linked && level < 2) {
                    refill(level + 1);
                }
            });
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items2 = options2Items;
        items3 = options3Items;
        show(0, options1Items, 0);
        refill(1);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        show(0, options1Items, 0);
        show(1, options2Items, 0);
        show(2, options3Items, 0);
    }

    public void setSelectOptions(int option1) {
        columns[0].setValue(option1);
        if (linked) {
            refill(1);
        }
    }

    /** Shows the lists of the levels from {@code level} on that belong to the choice above them. */
    private void refill(int level) {
        int option1 = columns[0].getValue();
        if (level == 1) {
            show(1, at(items2, option1), options.restoreItem ? 0 : columns[1].getValue());
        }
        List<List<T>> level3 = at(items3, option1);
        show(2, at(level3, columns[1].getValue()), options.restoreItem ? 0 : columns[2].getValue());
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    private void show(int level, List<T> items, int index) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[size];
        for (int i = 0; i < size; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        fill(columns[level], texts, index);
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            // The fourth argument is always null in this stub, unlike Android-PickerView, whose
            // OptionsPickerView passes the view that was clicked to confirm the choice.
            options.optionsSelectListener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(),
                    columns[2].getValue(), null);
        }
    }
}
