/*
 * Groups a list of ImageBean and a list of VideoBean with a boolean video flag. The flag is stored
 * separately from the lists, and nothing here ties it to whether videos is null or empty.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class ImageVideoBean {
    public List<ImageBean> images;
    public List<VideoBean> videos;

    public boolean video;


    public List<ImageBean> getImages() {
        return images;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }

    public boolean isVideo() {
        return video;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setVideos(List<VideoBean> videos) {
        this.videos = videos;
    }

}
