package common;

import app.callbacks.HexagonCallback;

import xyz.fenrelia.hexagon.BaseActivity;

/** BaseActivity's name for app.callbacks.HexagonCallback: the same callback, kind for kind. */
public final class ActivityCallback extends HexagonCallback {

    public ActivityCallback(BaseActivity baseActivity, int kind) {
        super(baseActivity, kind);
    }

    /**
     * Both constructors forward unchanged, so all behaviour lives in HexagonCallback.
     */
    public ActivityCallback(A2.d_2 coordinator, BaseActivity baseActivity) {
        super(coordinator, baseActivity);
    }
}
