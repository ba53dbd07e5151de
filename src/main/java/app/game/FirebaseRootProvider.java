/*
 * Shared zero-argument callbacks selected by kind. Kinds 0 and 2 just return VoidResult.INSTANCE.
 * Kind 1 builds a Firebase Realtime Database reference to the "game" node. It looks up the
 * database component of the default FirebaseApp while locking DatabaseHandle.class, and rejects a
 * database URL that includes a path. It then creates the handle's repo lazily while holding that
 * handle's lock, so concurrent callers share one repo.
 */
package app.game;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import functions.Invokable;

import app.lang.VoidCallback;

import core.VoidResult;

import com.google.firebase.FirebaseApp;

import database.DatabaseFailure;

import database.DatabaseHandle;

import database.DatabaseRegistry;

import database.NodeReference;

import dbutil.ParsedUrl;

import dbutil.PathValidator;

import dbutil.UrlParser;

import dbcore.NodePath;

import dbcore.RepoFactory;

public final class FirebaseRootProvider extends VoidCallback implements Invokable {
    /**
     * One shared instance per kind; the kind alone decides what invoke does.
     */
    public static final FirebaseRootProvider NOOP_INSTANCE = new FirebaseRootProvider(0, 0);
    public static final FirebaseRootProvider FIREBASE_ROOT_PROVIDER = new FirebaseRootProvider(0, 1);
    public static final FirebaseRootProvider NOOP_INSTANCE_2 = new FirebaseRootProvider(0, 2);
    public final int kind;

    public FirebaseRootProvider(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VoidResult.INSTANCE;
            case 1:
                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                DatabaseHandle root;
                synchronized (DatabaseHandle.class) {
                    // The URL checked is a fixed literal, so this guard can only fail if that
                    // literal is empty.
                    if (TextUtils.isEmpty("https://puzzle-db.example/")) {
                        throw new DatabaseFailure("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                    }
                    DatabaseRegistry databaseComponent = (DatabaseRegistry) firebaseApp.get(DatabaseRegistry.class);
                    Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
                    ParsedUrl databaseUrl = UrlParser.parseDatabaseUrl();
                    // The URL must name the database root; any path part is rejected, and the
                    // message includes that path.
                    if (!databaseUrl.path.isEmpty()) {
                        throw new DatabaseFailure("Specified Database URL 'https://puzzle-db.example/' is invalid. It should point to the root of a Firebase Database but it includes a path: " + databaseUrl.path.toString());
                    }
                    root = databaseComponent.get(databaseUrl.repoInfo);
                }
                // The repo is created once per handle: later calls find it non-null and reuse it.
                synchronized (root) {
                    if (root.repo == null) {
                        root.repoInfo.getClass();
                        root.repo = RepoFactory.create(root.config, root.repoInfo);
                    }
                }
                // The child path is validated before the NodePath is built from it.
                PathValidator.validate("game");
                NodePath reference = new NodePath("game");
                // Each call returns a new reference object over the shared repo.
                return new NodeReference(root.repo, reference);
            default:
                return VoidResult.INSTANCE;
        }
    }
}
