// Stands in for datatransport's JobInfoSchedulerService, the JobService that uploads events; none is declared or
// scheduled here.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
}
