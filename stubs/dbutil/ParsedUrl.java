// Stands in for Firebase Realtime Database's core.utilities.ParsedUrl: a database URL's path and repo info (its host).
package dbutil;

import W2.DbPath;

public class ParsedUrl {
    public final DbPath path;
    public final String repoInfo;

    public ParsedUrl(DbPath path, String repoInfo) {
        this.path = path;
        this.repoInfo = repoInfo;
    }
}
