/*
 * Pairs a job state with a message so callers can report whether work is running, has succeeded or
 * has failed.
 */
package com.privetec.android.speakerswire.ui.home.status;

public class JobStatus {

    /**
     * Shared immutable instances for the two common states. A failure needs its own JobStatus with
     * a specific message.
     */
    public static final JobStatus successStatus = new JobStatus(JobState.SUCCESS, "Success");
    public final static JobStatus runningStatus = new JobStatus(JobState.RUNNING, "Running");
    private final JobState state;
    private final String message;

    public JobStatus(JobState state, String message) {
        this.state = state;
        this.message = message;
    }

    public JobState getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public enum JobState {
        RUNNING,
        SUCCESS,
        FAILED
    }
}
