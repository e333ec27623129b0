/*
 * Carries the job reference of a scheduled run; the class never sets it itself.
 */
package com.ibm.commerce.command;

/**
 * The base of controller commands that the scheduler runs as jobs: the job reference number of the run.
 */
public class AsyncControllerCommandImpl extends ControllerCommandImpl {

    /**
     * Null until the code that runs the job sets it.
     */
    private Long jobReferenceId;

    public Long getJobReferenceId() {
        return jobReferenceId;
    }

    public void setJobReferenceId(Long jobReferenceId) {
        this.jobReferenceId = jobReferenceId;
    }
}
