// Stand-in for Umeng Share (social share SDK): a web link to share.
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The stand-in shows no share preview, so the description and thumb are not kept. */
    public void setDescription(String description) {
    }

    /**
     * The thumb is dropped as well, unlike the library, which sends it with the link.
     */
    public void setThumb(UMImage thumb) {
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
