package components;

// Stands in for firebase-components' Qualified.unqualified: the key of a component, its class.
public final class ComponentKey {
    public final Class<?> type;

    private ComponentKey(Class<?> type) {
        this.type = type;
    }

    public static ComponentKey of(Class<?> type) {
        return new ComponentKey(type);
    }
}
