package com.ibm.commerce.scheduler;

/**
 * The scheduler of the commerce server (WcsApp.scheduler): it runs the scheduled and broadcast jobs.
 */
public class Scheduler {
}
