// Stands in for Play Core's AppUpdateOptions (under the code's name): the update type (1 = immediate) and whether asset
// packs may be deleted.
package A2;

public class i_2 {
    public final int appUpdateType;
    public final boolean allowAssetPackDeletion;

    public i_2(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }
}
