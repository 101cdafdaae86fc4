/*
 * Shared request codes, intent extra keys and the default selection limit for the image picker
 * flow.
 */
package app.select.constant;

public class SelectConstants {

    public static final int REQUEST_CODE_STORAGE = 23;
    public static final int REQUEST_CODE_ALBUM_SELECT = 2000;
    public static final int REQUEST_CODE_IMAGE_SELECT = 2001;
    public static final int REQUEST_CODE_CAMERA = 2002;
    public static final int REQUEST_CODE_PERMISSION = 2003;
    public static final int REQUEST_CODE_CROP = 2004;
    public static final int REQUEST_CODE_PREVIEW = 2005;

    public static final String EXTRA_LIMIT = "limit";
    public static final int DEFAULT_LIMIT = 10;
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_ALBUM = "album";

    /**
     * A mutable static shared by all callers; it starts at 0 and nothing in this class changes it.
     */
    public static int selectionCount = 0;

}
