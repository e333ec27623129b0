/*
 * Finds the user's e-mail address, first in the member directory and otherwise in the user
 * registry. It builds a plain-text message containing the logon id and password and sends it
 * within the call. Every failure, from either lookup, the configuration or the mail transport,
 * becomes one ECSystemException carrying the original exception's text.
 */
package com.ibm.commerce.security.commands;

import java.util.Properties;

import javax.ejb.FinderException;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.member.helpers.UserManageBean;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.server.WcsApp;
import com.ibm.commerce.user.objects.UserRegistryAccessBean;

/**
 * Mails a user his new password, to the e-mail address of his user record, through the SMTP server of the instance
 * configuration (Mail/Host, Mail/Port, from Mail/Sender).
 */
public class SendPasswordNotificationCmdImpl extends com.ibm.commerce.command.TaskCommandImpl implements SendPasswordNotificationCmd {

  private String istrLogonId = null;

  private String istrPassword = null;

  public void setLogonId(String strLogonId) {
    istrLogonId = strLogonId;
  }

  public void setPassword(String strPassword) {
    istrPassword = strPassword;
  }

  public void performExecute() throws ECException {
    try {
      String strEmail;
      try {
        // A FinderException from this lookup falls back to the registry lookup below; any other
        // exception, and a failure of the fallback itself, goes to the outer handler.
        strEmail = new UserManageBean().findByLogonId(istrLogonId).getAttribute("email1");
      } catch (FinderException fe) {
        // a user not yet moved to the directory keeps his record in the registry
        strEmail = new UserRegistryAccessBean().findByUserLogonId(istrLogonId).getEmail1();
      }
      Properties props = new Properties();
      // Properties rejects a null value, so a missing Mail/Host or Mail/Port throws
      // NullPointerException, which the outer catch reports as well.
      props.put("mail.smtp.host", WcsApp.configProperties.getValue("Mail/Host"));
      props.put("mail.smtp.port", WcsApp.configProperties.getValue("Mail/Port"));
      // A new session is made for each message, holding only the host and port set above.
      MimeMessage message = new MimeMessage(Session.getInstance(props));
      message.setFrom(WcsApp.configProperties.getValue("Mail/Sender"));
      // The address text is parsed as an Internet address list.
      message.setRecipients(Message.RecipientType.TO, strEmail);
      message.setSubject("Your new password");
      message.setText("The password of the logon ID " + istrLogonId + " has been reset. Your new password is: "
        + istrPassword + "\nIt is temporary: change it when you next log on.\n");
      // Transport.send connects, sends and closes within this call, so the thread waits on the
      // SMTP server.
      Transport.send(message);
    } catch (Exception e) {
      // Catching Exception also wraps runtime exceptions; the message parameter is e.toString(),
      // which includes the exception's class name.
      throw new ECSystemException(ECMessage._ERR_GENERIC, getClass().getName(), "performExecute",
        ECMessageHelper.generateMsgParms(e.toString()), e);
    }
  }
}
