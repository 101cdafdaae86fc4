// Stand-in for smarttop AddressSelector: holds the selector's listener types; the picking itself is
// done by BottomDialog.
package com.smarttop.library.widget;

/**
 * No picking view is built here, unlike the library's class, which is the selector view itself.
 */
public class AddressSelector {

    public interface OnDialogCloseListener {
        void dialogclose();
    }

    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition);
    }
}
