package com.ibm.commerce.scheduler.commands;

import com.ibm.commerce.base.objects.SchedulerBroadcastAccessBean;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.server.WcsApp;
import com.ibm.commerce.utils.TimestampHelper;

/**
 * This command pauses the job scheduler and resumes it once the broadcast job has completed.
 *
 */

public class SchedulerPauseResumeCmdImpl extends com.ibm.commerce.command.AsyncControllerCommandImpl implements SchedulerPauseResumeCmd
{
    public static final String COPYRIGHT = "(c) Copyright International Business Machines Corporation 2000,2001,2003";

    /**
     * Get the name of this class for tracing purposes.
     */
    private static final String CLASSNAME = SchedulerPauseResumeCmdImpl.class.getName();

    /**
     * 1 * 60 * 1000 = 60,000 milliseconds, the pause between two checks of the broadcast status.
     */
    public static final long ONE_MINUTE = 1 * 60 * 1000;

    /**
     * Set the parameter(s) specified in the request properties.
     *
     * @param requestProperties the request properties
     * @exception ECException
     */
    public void setRequestProperties ( com.ibm.commerce.datatype.TypedProperty requestProperties
                                     )
                                     throws ECException
    {
    final String METHODNAME = "setRequestProperties(TypedProperty requestProperties)";
        ECTrace.entry(14L, CLASSNAME, METHODNAME);
        ECTrace.exit(14L, CLASSNAME, METHODNAME);
    }

    /**
     * Performs the actual work for this command.
     *
     * @exception com.ibm.commerce.exception.ECException The ECExcpetion class is used for Error handling.
     */
    public void performExecute ()
                               throws com.ibm.commerce.exception.ECException
    {
    final String METHODNAME = "performExecute()";
        ECTrace.entry(14L, CLASSNAME, METHODNAME);

        // Flush the transaction cache and commit before pausing the scheduler.
        try{
            // The commit ends the current transaction, so the wait below runs outside any
            // transaction. The begin() at the end of the method opens a new one for the caller.
            getCommandContext().getTransactionCache().flush();
            com.ibm.commerce.server.TransactionManager.commit();
        }
        catch (javax.transaction.RollbackException e){
           // A failed commit leaves the method before the scheduler is paused.
           throw new com.ibm.commerce.exception.ECSystemException(ECMessage._ERR_ROLLBACK_EXCEPTION, CLASSNAME,
                                      METHODNAME, e);
        }

        // Every way out of the loop, including the shutdown break, reaches resumeScheduler()
        // below.
        com.ibm.commerce.server.WcsApp.scheduler.pauseScheduler();
        try {

        // This job reference number and this clone's id together identify the broadcast row
        // checked on each pass.
        Long localJobRefId = getJobReferenceId();

        boolean mepDone = false;
        while (!mepDone)
        {
            ECTrace.trace(14L, CLASSNAME, METHODNAME, "before sleep: "
                             + TimestampHelper.getCurrentTime());

            // Wait a minute between checks of the broadcast status
            try {
                // The shutdown check comes before the sleep, so a shutdown does not wait up to
                // another minute. Breaking here skips the status check.
                if (WcsApp.scheduler.isShuttingDown()) {
                    // Must check to see if shutdown first to avoid sleeping.
                    break;
                }
                java.lang.Thread.sleep(ONE_MINUTE);
            } catch (InterruptedException e) {
                // An interrupt does not end the wait. The loop goes on to check the status as
                // usual.
                ECTrace.trace(14L, CLASSNAME, METHODNAME, "exception: "+ e.toString());
            }

            ECTrace.trace(14L, CLASSNAME, METHODNAME, "after  sleep: "
                             + TimestampHelper.getCurrentTime());

            // Stop waiting once the end time is set or the status can't be read
            try {
                SchedulerBroadcastAccessBean bean = new SchedulerBroadcastAccessBean();
                bean.setInitKey_jobReferenceNumber(localJobRefId.toString());
                bean.setInitKey_cloneId(com.ibm.commerce.server.WcsApp.scheduler.getCloneId());
                // Loads the broadcast row for this job and clone.
                bean.refreshCopyHelper();

                // A null end time means the broadcast job has not finished on this clone, so
                // polling continues.
                if (bean.getEndInEJBType() == null)
                     mepDone = false;
                else
                    mepDone = true;
            } catch (javax.ejb.FinderException e) {
                ECTrace.trace(14L, CLASSNAME, METHODNAME, "exception: "+ e.toString());
                // Any lookup failure ends the wait, so a missing or unreadable row cannot keep the
                // scheduler paused.
                mepDone = true;
            } catch (javax.naming.NamingException e) {
                ECTrace.trace(14L, CLASSNAME, METHODNAME, "exception: "+ e.toString());
                mepDone = true;
            } catch (javax.ejb.CreateException e) {
                ECTrace.trace(14L, CLASSNAME, METHODNAME, "exception: "+ e.toString());
                mepDone = true;
            } catch (java.rmi.RemoteException e) {
                ECTrace.trace(14L, CLASSNAME, METHODNAME, "exception: "+ e.toString());
                mepDone = true;
            }
        }

        } finally {
            com.ibm.commerce.server.WcsApp.scheduler.resumeScheduler();
        }

        // Pairs with the commit before the pause, so the caller again has an open transaction.
        com.ibm.commerce.server.TransactionManager.begin();

        ECTrace.exit(14L, CLASSNAME, METHODNAME);
    }


    /**
     * Validate the request parameter(s).
     *
     * @exception com.ibm.commerce.exception.ECException The ECException class is used for error handling.
     */
    public void validateParameters ()
                                    throws com.ibm.commerce.exception.ECException
    {
    final String METHODNAME = "validateParameters()";
        ECTrace.entry(14L, CLASSNAME, METHODNAME);
        ECTrace.exit(14L, CLASSNAME, METHODNAME);
    }
}
