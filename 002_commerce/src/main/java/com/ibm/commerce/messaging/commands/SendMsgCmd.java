/*
 * Declares the mail command that a caller configures before running it: a store, a message type,
 * the recipient members and the transport settings. The caller can also ask for a transacted send.
 * compose must fill in the message text before the command executes.
 */
package com.ibm.commerce.messaging.commands;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.command.TaskCommand;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECException;

/**
 * Sends a message of a message type to members, by e-mail through the SMTP server of the instance configuration.
 */
public interface SendMsgCmd extends TaskCommand
{
   String NAME = "com.ibm.commerce.messaging.commands.SendMsgCmd";

   /**
    * The name of SendMsgCmdImpl, the class that builds the message and sends it by JavaMail.
    */
   String defaultCommandClassName = "com.ibm.commerce.messaging.commands.SendMsgCmdImpl";

   void setStoreID(Integer storeId);

   void setMsgType(Integer msgType);

   /** A recipient: the member's own address gets the message. */
   void addMember(Long memberId);

   /** A setting of the transport: sender, subject. */
   void setConfigData(String name, String value);

   /** The message goes out while the command runs, and a failure fails the command. */
   void sendTransacted();

   /** The text of the view (null: the message type's own) with the properties in its {name} places. */
   void compose(String viewName, CommandContext context, TypedProperty properties) throws ECException;
}
