-- The URL commands of the scheduler and their command registry rows (store 0: every store).
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('UpdateRegistry', 'com.ibm.commerce.scheduler.commands.UpdateRegistryCmd');
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('SchedulerPauseResume', 'com.ibm.commerce.scheduler.commands.SchedulerPauseResumeCmd');
INSERT INTO CMDREG (STOREENT_ID, INTERFACENAME, CLASSNAME) VALUES (0, 'com.ibm.commerce.scheduler.commands.UpdateRegistryCmd', 'com.ibm.commerce.scheduler.commands.UpdateRegistryCmdImpl');
INSERT INTO CMDREG (STOREENT_ID, INTERFACENAME, CLASSNAME) VALUES (0, 'com.ibm.commerce.scheduler.commands.SchedulerPauseResumeCmd', 'com.ibm.commerce.scheduler.commands.SchedulerPauseResumeCmdImpl');
INSERT INTO CMDREG (STOREENT_ID, INTERFACENAME, CLASSNAME) VALUES (0, 'com.ibm.commerce.scheduler.commands.AddBroadcastJobCmd', 'com.ibm.commerce.scheduler.commands.AddBroadcastJobCmdImpl');
