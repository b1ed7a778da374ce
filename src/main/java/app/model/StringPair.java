package app.model;

/**
 * Two strings; the first is the name a quality row shows.
 */
public class StringPair {

    private String first;
    private String second;

    public StringPair(final String s1, final String s2) {
        setFirst(s1);
        setSecond(s2);
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(final String s1) {
        first = s1;
    }

    public void setSecond(final String s2) {
        second = s2;
    }
}
