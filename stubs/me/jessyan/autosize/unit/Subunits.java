// Stand-in for AndroidAutoSize (JessYan): the extra layout units that can be adapted.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
