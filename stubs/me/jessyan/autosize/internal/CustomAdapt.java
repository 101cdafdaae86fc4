// Stand-in for AndroidAutoSize (JessYan): a screen's own design size for adaptation.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
