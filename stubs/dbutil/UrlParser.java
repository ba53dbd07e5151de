// Stands in for Firebase Realtime Database's core.utilities.Utilities.parseUrl as app/game/FirebaseRootProvider calls
// it: with that code's database URL folded in, so it takes no argument.
package dbutil;

import java.net.URI;

import W2.DbPath;

public final class UrlParser {
    private UrlParser() {
    }

    public static ParsedUrl parseDatabaseUrl() {
        URI url = URI.create("https://puzzle-db.example/");
        return new ParsedUrl(new DbPath(url.getPath()), url.getHost());
    }
}
