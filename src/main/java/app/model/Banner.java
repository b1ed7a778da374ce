package app.model;

import java.io.Serializable;

/**
 * One slide of the home slider: its title, image name and the URL it opens.
 */
public class Banner implements Serializable {

    /**
     * Implements Serializable, so every field must stay serializable; all three are Strings.
     */
    private String title;
    /**
     * A name for the image, not a full URL.
     */
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
