// Stands in for firebase-common's LibraryVersionComponent.VersionExtractor lambdas of FirebaseCommonRegistrar, one
// class with a kind (app/billing/BillingEventHandler.create reads it: 2 target SDK, 3 min SDK, 4 device form factor,
// any other the installer package).
package app.billing;

public final class VersionSource {
    public final int kind;

    public VersionSource(int kind) {
        this.kind = kind;
    }
}
