/*
 * Rewrites a metadata file line by line, using a properties map of old-to-new text, and writes the
 * result to a new file. The constructors load the map into propResBundle first. parseInputFile
 * then sends each input line through parseInputLine, which applies every map entry with
 * replaceInString and then the precision, timestamp and large-object fixes, and it buffers all
 * output until the end. Flags set while one line is converted (bException, bPrecision,
 * origchanged) change how the previous or next line is written. The optional zSeries mode adds
 * further type renames and writes each line one step late, so it can still be changed once the
 * following line is seen.
 */
package com.ibm.commerce.metadata.conversion;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.PropertyResourceBundle;
import java.util.Vector;

public class ConvertMetaDataFile 
{
    /**
     * These markers are found with plain case-sensitive indexOf, so each matches anywhere in a
     * line; the value after xmi:id is taken as the text between the next two double quotes.
     */
    public static final String XMI_TAG       = "xmi:id";
    public static final String TIMESTAMP_TAG = "SQLTimestamp";
    public static final String PRECISION_TAG = "precision";

    public String strConvertFile;
    public String strInputFile;
    public String strOutputFile;
    public String strTable;
    /**
     * True only when the four-argument constructor got a non-null fourth argument; it turns on the
     * zSeries renames and the delayed output in parseInputFile.
     */
    public boolean strzSeries = false;
	/**
	 * Cleared at the start of each parseInputLine call, so it only tells whether the current line
	 * was changed by a zSeries rename.
	 */
	public boolean origchanged = false;

    /**
     * Holds the map entries; parseInputLine reads it for every line, so it must be loaded before
     * parsing starts.
     */
    public PropertyResourceBundle propResBundle = null;

    /**
     * Set by replaceInString when an SQLExactNumeric key meets a line that already holds
     * Primitives.xmi#SQLExactNumeric_1 outside zSeries mode; parseInputFile reads it after each
     * line and clears it.
     */
    private boolean bException = false;
    /**
     * Set by addPrecision when a line already carries both precision and scale; parseInputFile
     * turns it into bModify so that the following line is renamed.
     */
    private boolean bPrecision = false;

    public ConvertMetaDataFile(String _convertFile, String _inputFile, String _outputFile)
    {
        setConvertFile(_convertFile);
        // The map must load before any line is parsed. A missing file prints a message and, like any
        // other read error, exits with -1.
        getMap(getConvertFile());

        setInputFile(_inputFile);

        setOutputFile(_outputFile);
    }

    /**
     * Same as the three-argument form, and also switches on zSeries mode whenever _zSeries is
     * non-null, whatever its text.
     */
    public ConvertMetaDataFile(String _convertFile, String _inputFile, String _outputFile, String _zSeries)
    {
        setConvertFile(_convertFile);
        getMap(getConvertFile());

        setInputFile(_inputFile);

        setOutputFile(_outputFile);

        setzSeries(_zSeries);
    }

    /**
     * Loads the whole map at once; every failure ends the process, so no later method has to
     * handle a null bundle.
     */
    protected void getMap(String strFile)
    {
        try
        {
            FileInputStream fis = new FileInputStream(strFile);
            propResBundle = new PropertyResourceBundle(fis);
        }
        catch (FileNotFoundException nfe)
        {
            System.out.println("Cannot find : " + strFile);
            System.exit(-1); // going on with no map ended in a NullPointerException
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
            System.exit(-1);
        }
    }

    /**
     * Reports a missing file only when bOutput is false, because a missing output file is the
     * normal case before the first run.
     */
    protected boolean checkFile(String filename, boolean bOutput)
    {
        File fp = new File(filename);

        if (!fp.exists())
        {
            if (!bOutput)
                System.out.println("File not found : " + filename);

            return false;
        }
        else
            return true;
    }

    /**
     * Replaces every occurrence of strOld, scanning left to right. Each guard below stops the scan
     * at the first occurrence that fails it and returns the text with only the earlier
     * replacements made.
     */
    public String replaceInString(String strBuffer, String strOld, String strNew)
    {
        String strReturn = strBuffer;
        int nIndex;
        int nStartIndex = 0;
        int nEndIndex;

        while ((nIndex = strBuffer.indexOf(strOld, nStartIndex)) != -1)
        {
            // VARCHAR is replaced only when a bracket follows, SQLTimestamp_1 only when a closing
            // quote follows, and TIMESTAMP only when no hyphen comes before it.
            if (strOld.equalsIgnoreCase("VARCHAR") && (strBuffer.charAt(nIndex + "VARCHAR".length()) != '('))
                return strReturn;
            if (strOld.equalsIgnoreCase("SQLTimestamp_1") && (strBuffer.charAt(nIndex + "SQLTimestamp_1".length()) != '\"'))
                return strReturn;
            if (strOld.equalsIgnoreCase("TIMESTAMP") && (strBuffer.charAt(nIndex - 1) == '-'))
                return strReturn;
            // Leaves the line as it is and raises bException, so parseInputFile can put back the
            // unconverted previous line.
            if (!strzSeries && strOld.equalsIgnoreCase("SQLExactNumeric") && (strBuffer.indexOf("Primitives.xmi#SQLExactNumeric_1") != -1))
            {
                bException = true;
                return strReturn;
            }

            nEndIndex = nIndex + strOld.length();

            // Replace '+' in strings to ' '
            if (strNew.indexOf('+') != -1)
                strNew = strNew.replace('+', ' ');

            strReturn = strBuffer.substring(0, nIndex) +
                        strNew +
                        strBuffer.substring(nEndIndex);

            strBuffer = strReturn;
            // The scan resumes after the inserted text, so a replacement that contains strOld is
            // not matched again. For example, "x INT y INT" with INT to INTEGER gives "x INTEGER y
            // INT", resumes at 2+7+1=10, and then replaces the second INT at 12.
            nStartIndex = nIndex + strNew.length() + 1;
        }

        // If didn't find first item check second case
        if (strOld.equalsIgnoreCase("CHAR FOR BIT DATA"))
        {
            // Covers sizes written between the type and its suffix. For example, with strNew
            // BINARY, "type CHAR(10) FOR BIT DATA end" finds the bracket at 9 and the type start
            // at 5, and becomes "type BINARY(10) end".
            if ((nIndex = strBuffer.indexOf("FOR BIT DATA")) != -1)
            {
                int nBracketIndex, nPrevIndex;
                String strType;

                if ((nBracketIndex = strBuffer.lastIndexOf((int)'(', nIndex)) != -1)
                {
                    // Search for space before "char"
                    nPrevIndex = strBuffer.lastIndexOf((int)' ', nBracketIndex) + 1;

                    if (nPrevIndex != -1)
                    {
                        strType = strBuffer.substring(nPrevIndex, nBracketIndex).trim();

                        // The word before the bracket must equal the part of strOld before its
                        // first space, here CHAR, compared without case.
                        if (strType.equalsIgnoreCase(strOld.substring(0, strOld.indexOf((int)' ')).trim()))
                        {
                            strReturn = strBuffer.substring(0, nPrevIndex) +
                                        strNew +
                                        strBuffer.substring(nBracketIndex, nIndex).trim() +
                                        strBuffer.substring(nIndex + ("FOR BIT DATA").length());
                        }
                    }
                }
            }
        }

        return strReturn;
    }

    /**
     * Adds a fixed size of length 2 with multiplier G to large-object entries that have neither
     * attribute yet, so a line is never extended twice.
     */
    public String addClobParameters(String strLine)
    {
        int nIndex;
        int nQuoteIndex1, nQuoteIndex2;
        int nEndIndex;

        if ((nIndex = strLine.indexOf(XMI_TAG)) == -1)
            return strLine;

        nQuoteIndex1 = strLine.indexOf('\"', nIndex);
        nQuoteIndex2 = strLine.indexOf('\"', nQuoteIndex1 + 1);

        if (!strLine.substring(nQuoteIndex1 + 1, nQuoteIndex2).trim().startsWith("SQLCharacterLargeObject_"))
            return strLine;
        else
        {
            if (strLine.indexOf("length=\"") != -1 || strLine.indexOf("multiplier=\"") != -1)
                return strLine;

            // The text goes right before the first '>' after the id, for example <x
            // xmi:id="SQLCharacterLargeObject_1"> becomes <x xmi:id="SQLCharacterLargeObject_1"
            // length="2" multiplier="G">.
            nEndIndex = strLine.indexOf('>', nQuoteIndex2);

            strLine = strLine.substring(0, nEndIndex) +
                      " length=\"2\" multiplier=\"G\"" +
                      strLine.substring(nEndIndex);
        }

        return strLine;
    }

    /**
     * Gives SQLNumeric_ entries a default precision of 38 and scale of 0, placed right after the
     * closing quote of the id; a line that already mentions precision is returned as it is.
     */
    public String addPrecision(String strLine)
    {
        int nIndex;
        int nQuoteIndex1, nQuoteIndex2;

        // If precision found this is done, return
        if ((nIndex = strLine.indexOf(PRECISION_TAG)) != -1)
        {
            // Recording this here lets parseInputFile rename SQLNumeric_3 on the next line.
            if (strLine.indexOf("scale=\"") != -1)
                bPrecision = true;

            return strLine;
        }

        if ((nIndex = strLine.indexOf(XMI_TAG)) == -1)
            return strLine;

        nQuoteIndex1 = strLine.indexOf('\"', nIndex);
        nQuoteIndex2 = strLine.indexOf('\"', nQuoteIndex1 + 1);

        if (!strLine.substring(nQuoteIndex1 + 1, nQuoteIndex2).trim().startsWith("SQLNumeric_"))
            return strLine;
        else
            strLine = strLine.substring(0, nQuoteIndex2 + 1) +
                      " precision=\"38\" scale=\"0\"" +
                      strLine.substring(nQuoteIndex2 + 1);

        return strLine;
    }

    /**
     * Only lines holding both SQLTimestamp and precision change; the first quoted value after
     * precision becomes 0, so precision="6" turns into precision="0".
     */
    public String checkTimestamp(String strLine)
    {
        int nIndex;
        int nPrecisionIndex;
        int nQuoteIndex1, nQuoteIndex2;

        if ((nIndex = strLine.indexOf(TIMESTAMP_TAG)) == -1)
            return strLine;

        // check if precision exists
        if ((nPrecisionIndex = strLine.indexOf(PRECISION_TAG)) == -1)
            return strLine;

        nQuoteIndex1 = strLine.indexOf('\"', nPrecisionIndex);
        nQuoteIndex2 = strLine.indexOf('\"', nQuoteIndex1 + 1);

        strLine = strLine.substring(0, nQuoteIndex1 + 1) +
                  "0" +
                  strLine.substring(nQuoteIndex2);

        return strLine;
    }

    /**
     * Applies every map entry in turn to the output of the one before, so later entries see
     * earlier replacements; the key order comes from the bundle and need not follow the file.
     */
    public String parseInputLine(String strLine)
    {
        String strModified = strLine;
        boolean addPrec = false;
		origchanged = false;
        String strOrig = null;

        for (Enumeration e = propResBundle.getKeys(); e.hasMoreElements(); )
        {
            String strKey = (String)e.nextElement();
            String strMappedName = propResBundle.getString(strKey);

            if (strKey.indexOf('+') != -1)
                strKey = strKey.replace('+', ' ');
            if (strKey.indexOf('$') != -1)
                strKey = strKey.replace('$', ':');
            if (strMappedName.indexOf('$') != -1)
                strMappedName = strMappedName.replace('$', ':');

            // Set on every entry and cleared again in zSeries mode, so addPrecision runs only
            // outside zSeries mode and only when the map has at least one key.
            addPrec = true;

			// Kept so that the zSeries check below can tell whether this single entry changed the
			// line.
			strOrig = strModified;
            strModified = replaceInString(strModified, strKey, strMappedName);

            if (strzSeries)
            {
				// if the line has been modified and the original file is NOT a zseries create then convert the file to a zseries create
            	if (strModified.indexOf("Primitives.xmi#SQLExactNumeric_1") == -1 && !strOrig.equals(strModified))
            	{
					// set flag that the original was changed for zs schema
					origchanged = true;
            		// The RDBSchema-prefixed form is renamed first; the plain rename then catches
            		// any remaining SQLExactNumeric.
            		strModified = replaceInString(strModified, "RDBSchema:SQLExactNumeric", "RDBSchema:SQLNumeric");
	            	strModified = replaceInString(strModified, "SQLExactNumeric", "SQLNumeric");
					strModified = replaceInString(strModified, "DB2OS390CharacterStringType_3", "DB2OS390CharacterStringType_6");
            	}

            	addPrec = false;
            }
         }

        if (addPrec)
            strModified = addPrecision(strModified);

        // These two fixes run after all map entries, so they see the final type names.
        strModified = checkTimestamp(strModified);

        strModified = addClobParameters(strModified);

        return strModified;
    }

    /**
     * Converts the whole input file into the output file, replacing any older output and creating
     * missing parent directories. It returns quietly when the input file is absent.
     */
    public void parseInputFile()
    {
        try
        {
            if (!checkFile(getInputFile(), false))
                return;

            File origFile = new File(getInputFile());
            File newFile = new File(getOutputFile());

            if (checkFile(getOutputFile(), true))
                newFile.delete();

            // Check if in sub dirctory and create if not found
            if (newFile.getParent() != null)
            {
                File parentDir = new File(newFile.getParent());

                if (!parentDir.exists())
                    parentDir.mkdirs();
            }

            Vector vOutput = new Vector();
            String strTemp = null;
            // Holds the previous line: the raw input outside zSeries mode, and its converted form
            // in zSeries mode.
            String strPrev = strTemp;
			String strOrig = null;
            BufferedReader br = new BufferedReader(new FileReader(origFile));
            BufferedWriter bw = new BufferedWriter(new FileWriter(newFile));

            boolean bModify = false;

            while ((strTemp = br.readLine()) != null)
            {
                boolean printOut = false;
                if (!strzSeries)
                    strOrig = parseInputLine(strTemp);
                else
                {
                // Special case code for zSeries file.
					/*
					* Variables setup
					* 1) the current line of text is stored in strTemp
					* 2) the original transformation is stored in strOrig
					* 3) if the file needed to change to go to a zseries use the origchanged flag.
					* 4) The xsl does some switching so strPrev must be replaced with strOrig
					*/

					/*
					* following matrix dictates which string are used
					* 	origchanged     strOrig         strTemp         old string      new string		printOut
					* 1	false           SQLColumn line  	<none>          none            none            true
					* 2	true            table line      SQLColumn line  any             see below       true
					* 3	true            table line      SQLColumn line  number 3        number 1        true
					* 4	true            table line      SQLColumn line  char 3          char 2          true
					*/
                  strOrig = parseInputLine(strTemp);

                    // if the line has not been changed use strTemp
                    if (strPrev != null && origchanged == false)
                    {
                        printOut = true;
						//case 1
                    }
                    else if (strPrev != null && origchanged == true && strPrev.indexOf(PRECISION_TAG) != -1 && strOrig.indexOf("Primitives.xmi#SQLNumeric_3") != -1)
                    {
						// case 3
                    	strOrig = replaceInString(strOrig, "Primitives.xmi#SQLNumeric_3", "Primitives.xmi#SQLNumeric_1");
                    	// Case 3: after a line holding precision, the current converted line's
                    	// Primitives.xmi#SQLNumeric_3 becomes _1.
                    	printOut = true;
                    }
                    else if (strPrev != null && origchanged == true && strPrev.indexOf("characterSet=\"800\"") != -1 && strOrig.indexOf("CharacterStringType_3") != -1)
                    {
						// case 4
                    	strOrig = replaceInString(strOrig, "CharacterStringType_3", "CharacterStringType_2");
                    	printOut = true;
                    }
                   else if (strPrev != null && origchanged == true)
					{
	                   // case 2
               			strPrev = replaceInString(strPrev, "RDBSchema:SQLExactNumeric", "RDBSchema:SQLNumeric");
                    	// Case 2: the previous line, not yet written, gets the
                    	// RDBSchema:SQLExactNumeric to RDBSchema:SQLNumeric rename before it is
                    	// output below.
                    	printOut = true;
                    }
                }

                if (bException)
                {
                    bException = false;
                    // Replaces the last collected line with the previous input line as it was read
                    // (in zSeries mode, its converted form). On the first line nothing is collected
                    // yet, and set(-1) threw ArrayIndexOutOfBoundsException.
                    if (strPrev != null)
                        vOutput.set(vOutput.size() - 1, strPrev + System.getProperty("line.separator"));
                }

                // Two-step hand-off: bModify is tested before bPrecision is copied into it, so the
                // SQLNumeric_3 to SQLNumeric_6 rename lands on the line after the precision line.
                // If two such lines follow each other, the second one's flag is cleared here.
                if (bModify)
                {
                    bModify = false;
                    bPrecision = false;

                    strOrig = replaceInString(strOrig, "SQLNumeric_3", "SQLNumeric_6");
                }

                // bPrecision is only ever set outside zSeries mode, because addPrecision does not
                // run in that mode.
                if (bPrecision)
                    bModify = true;

				// printout the original line (transformed for create)
                if (!strzSeries)
                    vOutput.addElement(strOrig + System.getProperty("line.separator"));
                else
                {
                    // In zSeries mode output runs one line behind, so the first line adds nothing
                    // and each later line writes the previous one, including any case 2 change.
                    if (printOut = (strPrev != null))
						// otherwise print out the previous line
                        vOutput.addElement(strPrev + System.getProperty("line.separator"));
                }

                // Outside zSeries mode the raw line is kept, which is what the bException handling
                // puts back.
                strPrev = strTemp;
				// for zseries set prev var to the orig var
                if (strzSeries)
                  strPrev = strOrig;
            }

			// for zseries print out the last line of the file
            if (strzSeries)
            {
                // Writes the line still held back; for an empty input file strOrig is still null,
                // so the written line is the text null.
                vOutput.addElement(strOrig + System.getProperty("line.separator"));
            }

			// print out all lines.
            for (int i = 0; i < vOutput.size(); i++)
            {
                // Nothing reaches the output file until every line has been read and converted.
                bw.write(vOutput.elementAt(i).toString());
            }

            br.close();
            bw.close();
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
    }

    public void setConvertFile(String _convertFile)
    {
        strConvertFile = _convertFile;
    }

    public String getConvertFile()
    {
        return strConvertFile;
    }

    public void setInputFile(String _inputFile)
    {
        strInputFile = _inputFile;
    }

    public String getInputFile()
    {
        return strInputFile;
    }

    public void setOutputFile(String _outputFile)
    {
        strOutputFile = _outputFile;
    }

    public String getOutputFile()
    {
        return strOutputFile;
    }

    /**
     * Only switches the mode on; a null argument leaves it as it was.
     */
    public void setzSeries(String _zSeries)
    {
        if (_zSeries != null)
            strzSeries = true;
    }

    /**
     * Accepts three arguments, or four when zSeries mode is wanted.
     */
    public static boolean checkParameters(String[] args)
    {
        if ((args.length != 3) && (args.length != 4))
        {
            return false;
        }

        return true;
    }

    public static void displayUsage()
    {
        System.out.println("");
        System.out.println("Usage: java ConvertMetaDataFile [convert file] [input file] [output file] [zos(optional)]");
        System.out.println("");
        System.out.println("where convert file is the conversion file.");
        System.out.println("where input file is the original file");
        System.out.println("where output file is the converted file");
        System.out.println("where zosoption file is for special zSeries mappings");
    }

    public static void main(String[] args )
    {
        if (!checkParameters(args))
        {
            displayUsage();
            System.exit(-1);
        }

        ConvertMetaDataFile converter;

        // Any fourth argument, whatever its text, selects zSeries mode.
        if (args.length == 3)
        {
            converter = new ConvertMetaDataFile(args[0], args[1], args[2]);
            converter.parseInputFile();
        }
        else
        {
            converter = new ConvertMetaDataFile(args[0], args[1], args[2], args[3]);
            converter.parseInputFile();
        }
    }
}
