/*
 * Checks, under Robolectric, that MyJobService.startJob registers exactly one periodic job aimed
 * at MyJobService, and that each run of that job starts MusicService only when the activity
 * manager does not list it as running. The test reads the scheduler's pending jobs, then builds
 * the service directly and calls onStartJob with null parameters, then fakes a running
 * MusicService through the shadow ActivityManager and runs the job again.
 */
package app.kai.chargevoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import app.kai.chargevoice.JobScheduler.MyJobService;
import app.kai.chargevoice.Service.MusicService;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyJobServiceTest {

    @Test
    public void startJobSchedulesAPeriodicJobWhoseRunStartsMusicServiceWhenItIsNotRunning() {
        Application app = RuntimeEnvironment.getApplication();
        MyJobService.startJob(app);
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(MyJobService.class.getName(), jobs.get(0).getService().getClassName());
        assertTrue(jobs.get(0).isPeriodic());

        MyJobService job = Robolectric.buildService(MyJobService.class).create().get();
        // A false return tells the job scheduler that no work is still in progress after
        // onStartJob returns.
        assertFalse(job.onStartJob(null));
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Listing MusicService as a running service makes the second run skip the start; the
        // earlier getNextStartedService call already consumed the first start, so null below means
        // nothing new was started.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MusicService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        job.onStartJob(null);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
