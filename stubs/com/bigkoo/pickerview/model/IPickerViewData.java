// Stand-in for Android-PickerView (bigkoo) 3.x: an option that supplies its own display text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
