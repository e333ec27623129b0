/*
 * Gives tools commands three building blocks for importing trading agreements: reading a file into
 * a DOM through ContractCmdUtil.parse, collecting child elements by tag, and saving an Account
 * element by running SaveAccountCmd with this command's store and context. Parse failures are
 * traced and turned into an application exception naming the file and the parser's message.
 */
package com.ibm.commerce.contract.commands;

import com.ibm.commerce.account.commands.SaveAccountCmd;
import com.ibm.commerce.command.CommandFactory;
import com.ibm.commerce.contract.util.ContractCmdUtil;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.tools.command.ToolsControllerCommandImpl;

import java.io.File;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * The base of the tools commands that import or save trading agreements from XML: the document of a file, the
 * child elements of a tag, and the save of one account element through SaveAccountCmd.
 */
public class TradingAgreementImportBaseCmdImpl extends ToolsControllerCommandImpl
{
	/** Whether the documents are XML-schema based (else DTD based). */
	private boolean ibXSD = false;

	public void setXSDFlag(boolean xsd)
	{
		ibXSD = xsd;
	}

	/**
	 * The document of an XML file, validated against its DTD (or, for xsd, its XML schema) when validate is set.
	 * The DTD or schema is looked up in the folders of the entity path first.
	 */
	public Document getDOMFromFile(String fileName, boolean validate, boolean xsd, String entityPath) throws ECException
	{
		try
		{
			// The file is passed as a file URI so the parser knows where it lies, and a DTD or
			// schema it names relative to itself can be found there.
			return ContractCmdUtil.parse(new InputSource(new File(fileName).toURI().toString()), validate, xsd, entityPath);
		}
		catch (Exception e)
		{
			ECTrace.trace(31L, getClass().getName(), "getDOMFromFile", fileName + ": " + e);
			throw new ECApplicationException(ECMessage._ERR_GENRIC_PARSE_XML_FILE, getClass().getName(), "getDOMFromFile",
					ECMessageHelper.generateMsgParms(fileName, e.getMessage()));
		}
	}

	/** The child elements of the element with this tag, in document order. */
	public Vector getElementsByTag(Element parent, String tag)
	{
		Vector elements = new Vector();
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
		{
			// Only direct children count, unlike getElementsByTagName, which searches all
			// descendants; text and comment nodes are skipped.
			if (child.getNodeType() == Node.ELEMENT_NODE && tag.equals(child.getNodeName()))
			{
				elements.addElement(child);
			}
		}
		return elements;
	}

	/** Saves one Account element through SaveAccountCmd (create or update); answers the account id. */
	public Long saveAccount(Element accountElement, boolean create) throws ECException
	{
		// The command is made for this command's store and shares its context, so it runs for the
		// same user.
		SaveAccountCmd cmd = (SaveAccountCmd) CommandFactory.createCommand(SaveAccountCmd.NAME, getStoreId());
		cmd.setCommandContext(getCommandContext());
		cmd.setAccountElement(accountElement);
		cmd.setAction(create);
		// getAccountId is read after execute, once the account has been saved.
		cmd.execute();
		return cmd.getAccountId();
	}
}
