/*
 * A mutable holder of two path strings with no constructor arguments. Each path is set on its own
 * through its setter and reads null until then, so a half-filled bean is possible.
 */
package com.bj.smartbuilding.bean;

/**
 * A picked image: the compressed file shown and uploaded, and the original for full-size preview.
 */
public class ImageBean {
    private String thumbnailUrl;
    private String originalUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }
}
