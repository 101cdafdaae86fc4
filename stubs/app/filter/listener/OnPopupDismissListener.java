// Stand-in for yangbin FilterTabView (com.yangbin lib_filtertab): told when a tab's popup closes.
package app.filter.listener;

public interface OnPopupDismissListener {

    void onDismiss();
}
