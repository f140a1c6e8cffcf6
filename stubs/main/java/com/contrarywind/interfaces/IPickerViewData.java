/*
 * Stand-in for Android-PickerView's IPickerViewData (com.contrarywind.interfaces): an item that
 * gives the text the picker's wheel shows for it; other items show toString().
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
