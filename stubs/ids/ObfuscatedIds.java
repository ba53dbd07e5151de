// Stands in for Play Billing's AccountIdentifiers (built by Purchase.getAccountIdentifiers): value = the
// obfuscated account id. The int is the kind of the merged class; it is not used.
package ids;

public class ObfuscatedIds {
    public final Object value;

    public ObfuscatedIds(String obfuscatedAccountId, int kind) {
        this.value = obfuscatedAccountId;
    }
}
