/*
 * Keeps a periodic job that checks whether MusicService is among the running services and, if it
 * isn't, starts it as a foreground service. startJob must be called once to schedule the job, and
 * after that the system runs onStartJob on each period.
 */
package app.kai.chargevoice.JobScheduler;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.kai.chargevoice.Service.MusicService;
import app.kai.chargevoice.Utils.MyUtils;

/**
 * 定时任务：MusicService没有运行时重新开启，让提示音在后台保持可用
 */
public class MyJobService extends JobService {

    /**
     * Scheduling again with the same id replaces the existing job rather than adding a second one.
     */
    private static final int JOB_ID = 1;
    /**
     * 15 * 60 * 1000 = 900000 ms, which is the shortest period JobScheduler allows for periodic
     * jobs.
     */
    private static final long INTERVAL = 15 * 60 * 1000L;

    public static void startJob(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(context, MyJobService.class))
                .setPeriodic(INTERVAL)
                .build();
        scheduler.schedule(jobInfo);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (!MyUtils.isServiceRunning(this, MusicService.class.getName())) {
            ContextCompat.startForegroundService(this, new Intent(this, MusicService.class));
        }
        // Returning false means the work is already done on this thread, so jobFinished is not
        // needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false asks for no extra retry, and the periodic schedule still runs the job again later.
        return false;
    }
}
