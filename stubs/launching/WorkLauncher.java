// Stands in for WorkManager 2.9's WorkLauncherImpl: the processor it starts and stops works with.
package launching;

import processing.WorkProcessor;

public class WorkLauncher {
    public final WorkProcessor processor;

    public WorkLauncher(WorkProcessor processor) {
        this.processor = processor;
    }
}
