package app.model;

/**
 * A channel category: its id (sent as "cid") and its name.
 */
public class Category {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    /**
     * Named for the "cid" key, so the setter does not pair with getId.
     */
    public void setCid(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
