/*
 * Holds an album's display name and the path of its cover image, which AlbumAdapter reads.
 */
package app.select.model;

public class Album {

    public String albumName;
    public String coverPath;

    public Album(String albumName, String coverPath) {
        this.albumName = albumName;
        this.coverPath = coverPath;
    }
}
