// Stand-in for Android-PickerView's IPickerViewData (contrarywind wheel view): the text a picker row shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
