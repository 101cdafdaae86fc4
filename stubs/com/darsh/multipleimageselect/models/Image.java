// Stand-in for darsh MultipleImageSelect: a picture on the device; fields keep the library's
// shrunk names as the app reads them (c = file path, d = selected).
package com.darsh.multipleimageselect.models;

public class Image {

    public String c;
    public boolean d;
}
