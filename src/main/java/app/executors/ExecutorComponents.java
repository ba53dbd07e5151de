/*
 * Adapts executors registered in a ComponentContainer into coroutine dispatchers, with one shared
 * factory instance per executor qualifier. Each instance carries a kind code. When the container
 * calls create, that code chooses which qualified Executor to fetch. The fetched value is checked
 * for null and then wrapped as a dispatcher by ExecutorsKt.from.
 */
package app.executors;

import qualifiers.BackgroundQualifier;
import qualifiers.BlockingQualifier;
import qualifiers.LiteQualifier;
import qualifiers.UiQualifier;

import container.ComponentContainer;

import components.Component;
import components.Qualified;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.Executor;

public final class ExecutorComponents implements Component {

    /**
     * Codes 0, 1 and 2 select the background, lite and blocking executors. Any other code,
     * including the 3 used here, reaches the UI executor through create's default branch.
     */
    public static final ExecutorComponents backgroundFactory = new ExecutorComponents(0);
    public static final ExecutorComponents liteFactory = new ExecutorComponents(1);
    public static final ExecutorComponents blockingFactory = new ExecutorComponents(2);
    public static final ExecutorComponents uiFactory = new ExecutorComponents(3);

    // Selects which qualified executor this factory wraps
    public final int kind;

    public ExecutorComponents(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // The branches differ only in the qualifier class. If get returns null, the Kotlin
        // intrinsic throws before the cast is reached, so from never sees null.
        switch (kind) {
            case 0: {
                Object executor = componentContainer.get(new Qualified(BackgroundQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) executor);
            }
            case 1: {
                Object executor = componentContainer.get(new Qualified(LiteQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) executor);
            }
            case 2: {
                Object executor = componentContainer.get(new Qualified(BlockingQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) executor);
            }
            default: {
                Object executor = componentContainer.get(new Qualified(UiQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) executor);
            }
        }
    }

}
