/*
 * A contract for job work: a retry decision, intent delivery and job start.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHandler {
    boolean shouldRetry(int i);

    void onReceiveIntent(Intent intent);

    void onStartJob(JobParameters jobParameters);
}
