package components;

// Stands in for firebase-components' Qualified.qualified: the key of a component by qualifier annotation and class.
public final class Qualified {
    public final Class<?> qualifier;
    public final Class<?> type;

    public Qualified(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
