/*
 * Fixed after construction: both paths are passed together in the constructor and the class has no
 * setters, so a video and its thumbnail stay paired.
 */
package com.bj.smartbuilding.bean;

/**
 * A recorded video file and its thumbnail image.
 */
public class VideoBean {
    private String videoUrl;
    private String videoThumbnailUrl;

    public VideoBean(String videoUrl, String videoThumbnailUrl) {
        this.videoUrl = videoUrl;
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }
}
