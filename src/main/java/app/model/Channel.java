package app.model;

import java.io.Serializable;

/**
 * A channel card. The title is read as the name, the counter as the view count, and the image
 * name arrives as either the image or the thumbnail.
 */
public class Channel implements Serializable {

    private int id;
    private String name;
    private String rating;
    private String viewCount;
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Fills name; the setter is named for the "title" key, not the field.
     */
    public void setTitle(String name) {
        this.name = name;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getViewCount() {
        return viewCount;
    }

    /**
     * Fills viewCount, kept as the string received.
     */
    public void setCounter(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Writes the same field as setImage, so whichever is called last wins.
     */
    public void setThumbnail(String image) {
        this.image = image;
    }
}
