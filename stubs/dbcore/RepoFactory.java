// Stands in for Firebase Realtime Database's core.RepoManager.createRepo: a new, empty in-memory database.
package dbcore;

import W2.DbRepo;

public final class RepoFactory {
    private RepoFactory() {
    }

    /**
     * Both arguments are ignored, unlike the real createRepo. Every call gives a separate empty
     * repo.
     */
    public static DbRepo create(Object config, String repoInfo) {
        return new DbRepo();
    }
}
