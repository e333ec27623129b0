/*
 * Collects a send request through its setters, builds the text in compose and mails it in
 * performExecute. compose must run first: the message field stays null until it does, and the key
 * it looks up depends on msgType having been set. Each recipient member is turned into the first
 * e-mail of that member's self address. A failure is thrown only after sendTransacted was called;
 * otherwise it is traced and the command still completes.
 */
package com.ibm.commerce.messaging.commands;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.command.TaskCommandImpl;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.server.WcsApp;
import com.ibm.commerce.user.objects.AddressAccessBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Mails the composed message to the members' own e-mail addresses through the SMTP server of the instance
 * configuration (Mail/Host, Mail/Port). The texts of the message types are in the bundle messageViews
 * (MessageType&lt;n&gt;).
 */
public class SendMsgCmdImpl extends TaskCommandImpl implements SendMsgCmd
{
   private Integer storeId;
   private Integer msgType;
   private final List<Long> members = new ArrayList<>();
   private final Properties configData = new Properties();
   private boolean transacted;
   /**
    * The composed text, with its places filled; null until compose runs.
    */
   private String message;

   public void setStoreID(Integer storeId) {
      this.storeId = storeId;
   }

   public void setMsgType(Integer msgType) {
      this.msgType = msgType;
   }

   public void addMember(Long memberId) {
      members.add(memberId);
   }

   public void setConfigData(String name, String value) {
      configData.setProperty(name, value);
   }

   public void sendTransacted() {
      transacted = true;
   }

   public void compose(String viewName, CommandContext context, TypedProperty properties) throws ECException {
      // With no view name, the bundle key is MessageType followed by the type number; type 7 gives
      // MessageType7, and a null msgType gives MessageTypenull.
      String view = viewName != null ? viewName : "MessageType" + msgType;
      try {
         message = ResourceBundle.getBundle("com.ibm.commerce.messaging.commands.messageViews", context.getLocale())
            .getString(view);
      } catch (RuntimeException e) {
         // A missing bundle or key is a runtime exception, so it ends here and becomes a system
         // exception that names the view.
         throw new ECSystemException(ECMessage._ERR_GENERIC, getClass().getName(), "compose",
            ECMessageHelper.generateMsgParms("No message view " + view), e);
      }
      // Each property replaces every {key} of its name with the value's text; name=Ann turns
      // {name} into Ann, and a null value becomes the text null. A place with no property stays as
      // written.
      for (Object e : properties.entrySet()) {
         Map.Entry entry = (Map.Entry) e;
         message = message.replace("{" + entry.getKey() + "}", String.valueOf(entry.getValue()));
      }
   }

   public void performExecute() throws ECException {
      try {
         Properties props = new Properties();
         // Host and port are read from the instance configuration on each run, and each run builds
         // its own session.
         props.put("mail.smtp.host", WcsApp.configProperties.getValue("Mail/Host"));
         props.put("mail.smtp.port", WcsApp.configProperties.getValue("Mail/Port"));
         MimeMessage mail = new MimeMessage(Session.getInstance(props));
         // The sender comes only from setConfigData with the name sender.
         mail.setFrom(new InternetAddress(configData.getProperty("sender")));
         // A member whose self address can't be found or parsed ends the loop with an exception,
         // so no mail goes out to any member.
         for (Long member : members) {
            mail.addRecipient(Message.RecipientType.TO,
               new InternetAddress(new AddressAccessBean().findSelfAddressByMember(member).getEmail1()));
         }
         // With no subject set, the subject is empty; subject and body are both encoded as UTF-8.
         mail.setSubject(configData.getProperty("subject", ""), "UTF-8");
         mail.setText(message, "UTF-8");
         Transport.send(mail);
      } catch (Exception e) {
         // Every failure ends here, whether it comes from the configuration, the address lookups,
         // the message or the transport, and it is rethrown only for a transacted send.
         if (transacted) {
            throw new ECSystemException(ECMessage._ERR_GENERIC, getClass().getName(), "performExecute",
               ECMessageHelper.generateMsgParms(e.toString()), e);
         }
         // Otherwise the failure is only traced, with the store id, and performExecute returns
         // normally.
         ECTrace.trace(3L, getClass().getName(), "performExecute", "Message of store " + storeId + " not sent: " + e);
      }
   }
}
