/*
 * Holds one trading-agreement element for a task command: setTradingAgreementElement stores it,
 * parseXMLDocument sorts its direct children, and setTradingAgreementDescAndParticipants writes
 * the description to TRDDESC and inserts the participants through ParticipantAccessBean.
 * parseXMLDocument must run before the write, which reads only what parsing collected.
 * Term-condition elements are only collected here and handed out by getTermConditionElements.
 */
package com.ibm.commerce.contract.commands;

import com.ibm.commerce.command.TaskCommandImpl;
import com.ibm.commerce.contract.objects.ParticipantAccessBean;
import com.ibm.commerce.contract.util.ContractCmdUtil;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.commerce.utils.TimestampHelper;

import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Vector;

import javax.ejb.DuplicateKeyException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The base of the task commands that save one trading agreement element: its Description, its Participant
 * (role, memberId) and its TermCondition child elements.
 */
public class CreateUpdateTradingAgreementBaseCmdImpl extends TaskCommandImpl
{
	private Element iTradingAgreementElement = null;
	private String istrDescription = null;
	private Vector ivParticipantElements = new Vector();
	private Vector ivTermConditionElements = new Vector();

	public void setTradingAgreementElement(Element element)
	{
		iTradingAgreementElement = element;
	}

	/** Sorts the child elements of the trading agreement element into description, participants and terms. */
	public void parseXMLDocument()
	{
		// Fresh vectors on every call, so parsing twice doesn't repeat participants or terms.
		ivParticipantElements = new Vector();
		ivTermConditionElements = new Vector();
		for (Node child = iTradingAgreementElement.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if ("Description".equals(child.getNodeName()))
			{
				// Only the trimmed text is kept; a later Description child overwrites an earlier
				// one.
				istrDescription = child.getTextContent().trim();
			}
			else if ("Participant".equals(child.getNodeName()))
			{
				ivParticipantElements.addElement(child);
			}
			else if ("TermCondition".equals(child.getNodeName()))
			{
				ivTermConditionElements.addElement(child);
			}
		}
	}

	public Vector getTermConditionElements()
	{
		return ivTermConditionElements;
	}

	/** The user the command runs for. */
	public Long getUserId()
	{
		return getCommandContext().getUserId();
	}

	/** Writes the description (when the element has one) and adds the participants that the agreement lacks. */
	public void setTradingAgreementDescAndParticipants(Long tradingId) throws Exception
	{
		Timestamp now = TimestampHelper.systemCurrentTimestamp();
		if (istrDescription != null)
		{
			// MERGE keyed on TRADING_ID updates the agreement's description row or inserts one.
			try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement(
					"MERGE INTO TRDDESC (TRADING_ID, DESCRIPTION) KEY (TRADING_ID) VALUES (?, ?)"))
			{
				ps.setLong(1, tradingId.longValue());
				ps.setString(2, istrDescription);
				ps.executeUpdate();
			}
		}
		for (int i = 0; i < ivParticipantElements.size(); i++)
		{
			Element participant = (Element) ivParticipantElements.elementAt(i);
			// The participant belongs to the agreement itself, hence the null term-condition id:
			// memberId " 7001 " with role "Seller" becomes member 7001 in role 2. A non-numeric
			// memberId throws NumberFormatException and an unknown role an ECApplicationException.
			ParticipantAccessBean ab = new ParticipantAccessBean(tradingId, null,
					Long.valueOf(participant.getAttribute("memberId").trim()),
					ContractCmdUtil.getContractParticipantRole(participant.getAttribute("role")));
			// All participants of one call get the same creation and update time.
			ab.setTimeCreated(now);
			ab.setTimeUpdated(now);
			// A member already in that role is skipped, so running the command again adds only the
			// new participants.
			try
			{
				ab.commitCopyHelper();
			}
			catch (DuplicateKeyException e)
			{
				// the member has this role already
			}
		}
	}
}
