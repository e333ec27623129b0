/*
 * Parses an XML file into a DOM document when constructed and offers lookups of elements and
 * attributes by tag name for subclasses such as InstanceUpdate. The root element is fetched on
 * first use, and each element lookup searches descendants through getElementsByTagName.
 */
package com.ibm.commerce.migration.wcim.instanceUpdate;

import com.ibm.commerce.migration.util.Logger;
import com.ibm.commerce.migration.wcim.WCIMConstants;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XMLProcessor implements WCIMConstants{
	public static final String COPYRIGHT					= "(c) Copyright Acme Software 2000,2001,2003";

	private String xmlFileName 			= null;
	private Document document;
	private Element  root;

	public XMLProcessor( String absFileName ){
		this.xmlFileName = absFileName;
		init();
	}
	/**
	 * Parsing validates against the document's declared grammar with external general entities
	 * turned off. Any failure prints the stack trace and logs the file name, leaving document
	 * null, so a later getRoot call throws NullPointerException. The stream is closed in finally
	 * on every path.
	 */
	private void init(){

		String methodName = "init";
		FileInputStream fis = null;
		try{
		   fis = new FileInputStream( xmlFileName );
		   // parse the xml with validation
		   DocumentBuilderFactory bldrFactory = DocumentBuilderFactory.newInstance();
		   bldrFactory.setValidating( true );;
		   bldrFactory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
		   DocumentBuilder docBldr = bldrFactory.newDocumentBuilder();
		   document = docBldr.parse( fis );
	
		} catch ( FileNotFoundException e ){
		   e.printStackTrace();
		   Logger.instance().writeError(xmlFileName  );
		
		} catch ( ParserConfigurationException e ){
		   e.printStackTrace();
		   Logger.instance().writeError(xmlFileName  );
		
		} catch ( SAXException e ){
		   e.printStackTrace();
		   Logger.instance().writeError(xmlFileName  );
		
		} catch ( IOException e ){
		   e.printStackTrace();
		   Logger.instance().writeError(xmlFileName  );
		
		}finally{
			if(fis != null){
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
		   			Logger.instance().writeError(xmlFileName  );
				}
			}
		}

	}	

	
	public Element getRoot(){
		if 	(root == null){		
		   	root = document.getDocumentElement();
		}	   	
		return root;
	}

	/**
	 * Matches descendants at any depth, not only direct children, in document order.
	 */
	public NodeList getChildNodes ( Element parent, String tagName ){
		return parent.getElementsByTagName(tagName);
	}
	
	/**
	 * NodeList.item returns null for an index out of range, so the getNode overloads return null
	 * when no element matches.
	 */
	private Element getChildNode(NodeList elements, int index){
		return((Element)elements.item(index));
	}	
	
	public Element getNode(String tagName){
		return(getNode(tagName,0));
	}
	
	public Element getNode(String tagName, int index){
		return(getNode(getRoot(),tagName,index));
	}
	
	public Element getNode(Element parent, String tagName){
		return(getNode(parent,tagName,0));
	}	
	
	public Element getNode(Element parent, String tagName, int index){
		return(getChildNode(getChildNodes(parent,tagName),index));
	}	
	
	/**
	 * The item at index must be an Element, otherwise the cast fails.
	 */
	public String getAttribute(NodeList nodeList,int index,String key){
		return(((Element)nodeList.item(index)).getAttribute(key));
	}
}
