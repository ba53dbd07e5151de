package components;

// Stands in for firebase-components' Component: here only its factory.
public class ComponentDefinition {
    public final ComponentFactory factory;

    public ComponentDefinition(ComponentFactory factory) {
        this.factory = factory;
    }
}
