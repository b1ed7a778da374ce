package app.model;

/**
 * Both setters ignore their argument, so an instance keeps no values.
 */
public class StringPair {

    public StringPair(final String s1, final String s2) {
        setFirst(s1);
        setSecond(s2);
    }

    public void setFirst(final String s1) {
    }

    public void setSecond(final String s2) {
    }
}
