package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's IPickerViewData (not served by the registry): an option
 * that a picker shows by its text.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
