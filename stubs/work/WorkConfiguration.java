// Stands in for WorkManager 2.9's Configuration: how many workers with content URI triggers may be enqueued
// (8 by default).
package work;

public class WorkConfiguration {
    public int contentUriTriggerWorkersLimit = 8;
}
