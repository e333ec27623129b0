/*
 * Runs a Swing applet login that checks a user ID, password and role against a remote CMServer
 * looked up over RMI, and lets the user change the password in a second window. init builds the
 * login panel, looks up the server object into the static ps and derives the password XML path.
 * Button presses go through actionPerformed to ps.CheckPassword or ps.ModifyPassword, with this
 * exported object passed as the monitor. PrintMessage then decides which windows stay open. Host,
 * protocol, port, ps, rootFrame and loginRole are static, so every instance shares them. rootFrame
 * must be set before init in GUI mode, and LookupRemoteCode must run before any use of ps.
 */
package com.ibm.commerce.config.server;

import com.ibm.commerce.config.client.CMClient;
import com.ibm.commerce.config.client.CMRMIConnection;
import com.ibm.commerce.config.client.PMClient;
import com.ibm.commerce.config.components.CMButton;
import com.ibm.commerce.config.components.CMComboBox;
import com.ibm.commerce.config.components.CMUtil;
import com.ibm.commerce.config.components.ConfigManagerString;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URL;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.Keymap;

public class Password extends JApplet 
													implements ActionListener, WindowListener,
																		PswdMonitor, Serializable
{
  private static String message = "";
  
  //action command
  private final String BUT_OK = "ButOK";
  /**
   * Along with BUT_OK above, these action command strings link the buttons built in UIInit and
   * LayoutNewFrame to the matching branches of actionPerformed; OK1 and Quit1 belong to the
   * change-password frame.
   */
  private final String BUT_QUIT = "ButQuit";
  private final String BUT_OK1 = "ButOK1";
  private final String BUT_QUIT1 = "ButQuit1";
  private final String BUT_MODIFY = "ButModify";
  /**
   * Connection settings are static and are overwritten by every constructor and by
   * parseCommandLine, so the most recent writer decides what LookupRemoteCode connects to.
   */
  public static String strHost 	= "localhost";
  public static String strProtocol = "default";
  /**
   * The OK1 branch refuses this value as a new password, and PrintMessage sends a successful login
   * that used it straight into the change-password frame.
   */
  public static final String DEFAULT_PASSWORD = "webibm";
  /**
   * In the OK1 branch a new password shorter than this is rejected, e.g. a 7-character entry shows
   * the length dialog while 8 characters pass this check.
   */
  public static final int MIN_PASSWORD_LENGTH = 8;
  /**
   * RunCommandLine treats -1 as "no port given" and uses the three-argument constructor;
   * parseCommandLine only accepts 1024 to 65535.
   */
  public static int nPort 		= 1099;
  /**
   * Remote server stub, assigned only in LookupRemoteCode; it is static so the static
   * RunCommandLine can call it after looking it up through an instance.
   */
  private static CMServer ps 		= null;
  
  /**
   * Outer window that holds the applet; UIInit dereferences it, and PrintMessage takes a null
   * value to mean console output.
   */
  public static JFrame rootFrame = null;
  /**
   * Change-password window, created on first use in PopupNewFrame and reused afterwards.
   */
  public JFrame frame = null;
  
  /**
   * Result of the last ModifyPassword call; while true, PrintMessage closes the change frame and
   * shows the login window again after each dialog.
   */
  private static boolean bModifyPswd = false;
  public  static boolean bCommandLine = false;                  
  private static boolean bSkipVersionCheck = false;               

  // Definition for Basic CM Configuration
  private static String strIconPath = "com/ibm/commerce/config/client/ui/icons/";
  private static String CONFIG_ICON = "config32.GIF";
  /**
   * File name that init appends to the install directory path and that UIInit places in the hidden
   * password-file field.
   */
  private static String pwdFile = "PwdMgr.xml";
  /**
   * Full path built in init and sent with every GUI CheckPassword and ModifyPassword call; it
   * stays null if those remote calls fail.
   */
  private String xmlPwdFile = null;
  private PasswordXML passwords; 
  //
  // User roles
  //
  private static final String ROLE_ADMIN = "Administrator";
  /**
   * These internal role names, not the localized labels, are what gets sent to the server;
   * setLoginRole maps combo-box labels onto them.
   */
  private static final String ROLE_DBADMIN = "Database Administrator";
  private static final String ROLE_DBUSER = "Database User";
  private static final String ROLE_QPADMIN = "QuickPlace Administrator";
  private static final String ROLE_LDAP = "LDAP Administrator";
  private static final String ROLE_COLADMIN = "Collaboration Administrator";

  // GUI Components
  private JTextField txtField;
  private JTextField txtPswdField;
  private JPasswordField pswdField;
  private JPasswordField pswdNewField;
  private JPasswordField pswdNewFieldC;
  /**
   * Created only when bPwdMgr is true.
   */
  private CMComboBox cb_roles;
  private JTextArea msgArea;

  private CMClient client = null;
  private PMClient pwdClient = null;
  private String m_strUserID = null;
  private String m_strPswd = null;
  private String m_strPswdFile = null;
  /**
   * True while the change-password flow is under way; PrintMessage leaves the windows open instead
   * of disposing them while it is set.
   */
  private boolean m_bModify = false;
  /**
   * Chooses the client type to notify and to exit through, and turns on the role combo box.
   */
  private boolean bPwdMgr = false;
  /**
   * Gates windowClosed: the owning client is told of a correct password only after this becomes
   * true.
   */
  private boolean bAuthenticated = false;
  private String loginUser;
  /**
   * Static, so it is shared across instances; it is set again before each password check.
   */
  private static String loginRole;
  /**
   * Cleared by the "-servershut noshutdown" option in parseCommandLine.
   */
  private static boolean bServerShutDown = true;

	/**
	 * Configuration-manager variant: bPwdMgr is false, so logins always use the Administrator role
	 * and no role combo box is built.
	 */
	public Password(String protocol, 
							String host, 
							int port, 
							CMClient conf_client)
	{
		strHost = host;
    strProtocol = protocol;
		nPort = port;
		client = conf_client;
		bPwdMgr = false;
	}
	
	/**
	 * Password-manager variant: bPwdMgr is true, which adds the role combo box and routes quit and
	 * success notifications through PMClient.
	 */
	public Password(String protocol, 
							String host, 
							int port, 
							PMClient pwd_client)
	{
		strHost = host;
    strProtocol = protocol;
		nPort = port;
		pwdClient = pwd_client;
		bPwdMgr = true;
	}
  
  /**
   * Leaves nPort untouched, so the static port keeps whatever value it last held.
   */
  public Password(String protocol, String host, CMClient conf_client)
  {
  	strHost = host;
  	strProtocol = protocol;
  	client = conf_client;
  	bPwdMgr = false;
  }
  /**
   * actionPerformed.
   * Description: Called when an action occours.
   * 1) pressing the OK button.
   * 2) pressing the Quit button.
   * @param evt ActionEvent 
   */
  
  public void actionPerformed(ActionEvent evt) {
    String strCommand = evt.getActionCommand();
    boolean bCorrect = false;
    
    // OK  
    if(strCommand.equals(BUT_OK)) {
      // The boolean result is not used here; the reaction to a successful login happens in
      // PrintMessage when it receives a "Correct password." information message.
      try {
      	m_bModify = false;
      	loginUser = txtField.getText();
      	if(!bPwdMgr)
      		loginRole = ROLE_ADMIN;
      	else
      	{
          // Safe to cast only in password-manager mode, the only mode in which cb_roles exists.
          String tempRole = (String)cb_roles.getSelectedItem();
          setLoginRole(tempRole);
      	}
        // The password is encrypted with CMUtil.encrypt before it leaves the client, and this
        // object goes along as the monitor.
        ps.CheckPassword(txtField.getText(), 
        								CMUtil.encrypt(new String(pswdField.getPassword())),
        								loginRole, 
        								xmlPwdFile,
        								this, bPwdMgr);
      }
      catch(RemoteException re) {
        re.printStackTrace();
      }
    }
    
    // modify the password
    if(strCommand.equals(BUT_MODIFY)) {
      // Saved so that LayoutNewFrame can fill in these values and lock the fields in the
      // change-password frame.
      m_strUserID = txtField.getText();
      m_strPswd = new String(pswdField.getPassword());
      m_strPswdFile = txtPswdField.getText();
      
      // All three must be non-empty; the password-file field is normally filled because UIInit
      // puts pwdFile into it.
      if(m_strUserID.length() <= 0 || m_strPswd.length() <= 0 || m_strPswdFile.length() <= 0) {
        
        PrintMessage(1,ConfigManagerString.get("sys_err_dialog"));
        return;
      }

      try {
        // Set before the check so that PrintMessage's success path sees the change flow and does
        // not dispose the windows.
        m_bModify = true;
      	if(!bPwdMgr)
      		loginRole = ROLE_ADMIN;
      	else
      	{
          String tempRole = (String)cb_roles.getSelectedItem();
          setLoginRole(tempRole);
      	}
        // Unlike the OK branch, this one uses the result: only true opens the change-password
        // frame.
        if(ps.CheckPassword(txtField.getText(), 
                                        CMUtil.encrypt(new String(pswdField.getPassword())),
                                        loginRole, 
                                        xmlPwdFile,
                                        this, bPwdMgr)) {
          bAuthenticated = true;
          loginUser = txtField.getText();
          PopupNewFrame();                  
        }
      }
      catch(RemoteException re) {
        re.printStackTrace();
      }
    }
    
    //OK1
    if(strCommand.equals(BUT_OK1)) {
      
    // By now txtField and pswdField refer to the change frame's fields, because LayoutNewFrame
    // reassigned them; all five fields must be non-empty.
    if( txtField.getText().length() == 0 ||
      pswdField.getPassword().length == 0 ||
      txtPswdField.getText().length() == 0 ||
      pswdNewField.getPassword().length == 0 ||
      pswdNewFieldC.getPassword().length == 0 ) {
        
        PrintMessage(1,ConfigManagerString.get("sys_err_dialog"));
        return;        
      }
      
      //check match
      String strPswd = new String( pswdNewField.getPassword() );
      String strPswdC = new String( pswdNewFieldC.getPassword() );
      if(!strPswd.equals( strPswdC )) {
        PrintMessage(1,ConfigManagerString.get("sys_err_pswdMismatch"));
        return;            
      }
      //modify password

      
      try {
        // The rules run in order (default password, same as user ID, minimum length, strength
        // check); the first one that fails shows its dialog and returns, so ModifyPassword is
        // reached only when all four pass.
        if (strPswd.equals(DEFAULT_PASSWORD)) {
          /*
           * By default the password is webibm, disallow this as new
           * password. Force them to put in something different.
           */
          JOptionPane.showMessageDialog(null,
                                        ConfigManagerString.get("sys_err_selAnotherPswd"),
                                        ConfigManagerString.get("sys_ttl_passwordMsg"),
                                        JOptionPane.INFORMATION_MESSAGE);
          return;
        } else if (strPswd.equals(txtField.getText())) {
          /*
           * Don't allow the user to pick the same password as the
           * username, discourage this.
           */
          JOptionPane.showMessageDialog(null,
                                        ConfigManagerString.get("sys_err_dupPswd"),
                                        ConfigManagerString.get("sys_ttl_passwordMsg"),
                                        JOptionPane.INFORMATION_MESSAGE);
          return;
        } else if (strPswd.length() < MIN_PASSWORD_LENGTH) {
          /*
           * Reject passwords shorter than the minimum length.
           */
          JOptionPane.showMessageDialog(null,
                                        ConfigManagerString.get("sys_err_pswdLength"),
                                        ConfigManagerString.get("sys_ttl_passwordMsg"),
                                        JOptionPane.INFORMATION_MESSAGE);
          return;
        } else if (!CMUtil.checkPasswordStrength(strPswd)) {
          /*
           * Reject passwords that fail the strength check.
           */
          JOptionPane.showMessageDialog(null,
                                        ConfigManagerString.get("sys_err_pswdWeak"),
                                        ConfigManagerString.get("sys_ttl_passwordMsg"),
                                        JOptionPane.INFORMATION_MESSAGE);
          return;
        }
                                  
        // Both the old and the new password are encrypted, and loginRole is the one chosen at the
        // earlier login.
        bModifyPswd = ps.ModifyPassword( txtField.getText(),
                                        CMUtil.encrypt(new String(pswdField.getPassword())),
                                        loginRole, 
                                        CMUtil.encrypt(new String(pswdNewField.getPassword())),
                                        xmlPwdFile, this, bPwdMgr);

        // On success the user counts as authenticated and m_bModify is cleared, which ends the
        // change flow; on failure m_bModify stays true.
        if (bModifyPswd)
          bAuthenticated = true;
        m_bModify = !bModifyPswd;
      }
      catch(RemoteException re) {
        re.printStackTrace();
      }
    }
    
    //Quit1
    if(strCommand.equals(BUT_QUIT1)) {
      // Closes the change frame and shows the login window again instead of exiting.
      frame.dispose();
        rootFrame.setVisible(true);
    }
    
    //Quit from root
    if(strCommand.equals(BUT_QUIT)) {
    	// Exits through the client class that matches the mode this instance was built in.
    	if(bPwdMgr)
    		PMClient.exitClient();
    	else
      	CMClient.exitClient();
    }
    
  }// end of actionPerformed


  /**
   * AddToTextArea.
   * Description: Add a message to the TextArea with
   * a parameter message type to be added to the message
   *
   * @param nType - message type (error, information)
   * @param strMessage - message to be added to the text area
   */    
  public void AddToTextArea(int nType, String strMessage) {
    // Type 1 gives an error prefix, 2 an info prefix and 3 a warning prefix; any other type
    // appends the message with no prefix.
    StringBuffer                strBuffer = new StringBuffer();
    
    if(nType == 1)
      strBuffer.append(ConfigManagerString.get("sys_msgErrorType"));
    else if(nType == 2)     
      strBuffer.append(ConfigManagerString.get("sys_msgInfoType"));
    else if(nType == 3)     
      strBuffer.append(ConfigManagerString.get("sys_msgWarnType"));
    msgArea.append(new StringBuffer(strBuffer.toString()).append(strMessage).toString()); 
  }// end of Add
  
	public String getLoginUser()
	{
		return loginUser;
	}
	
	public String getUserRole()
	{
		// Returns the static role, which may have been set by another instance.
		return loginRole;
	}

  /**
   * Prints the usage text and ends the JVM with status 0, so every invalid option or value stops
   * the process here.
   */
  private static void displayUsage() {
    //  displayUsage.  Display the help info for this class.  ******
    System.out.println("");
    System.out.println("Usage : java Password -protocol [protocol_name]");
    System.out.println("                      -hostname [location of server]");
    System.out.println("                      -port [RMI registry port]");
    System.out.println("                      -cl");
    System.out.println("");
    System.out.println("where protocol is either SSL or default.");
    System.out.println("where hostname is the machine where the server resides.");
    System.out.println("where port is a port number between 1024 and 65535.");
    System.out.println("cl specifies a command-line interface.");
    System.exit(0);
  }

	/**
	 * The order matters: a security manager is installed if none exists, then the UI is built,
	 * then ps is looked up, and only after that can the remote directory calls below be made.
	 */
	public void init() {
		if (System.getSecurityManager() == null) {
			System.setSecurityManager(new RMISecurityManager());
		}
		super.init();
    UIInit();
    LookupRemoteCode();
    try
    {
      // Path is install dir + separator + "instances" + separator + pwdFile, e.g. "/opt/wc" gives
      // "/opt/wc/instances/PwdMgr.xml"; on OS/400 the user install dir replaces the short one.
      xmlPwdFile = ps.getShortInstallDir() + ps.getFileSeparator() + "instances" + ps.getFileSeparator() + pwdFile;
      if(CMUtil.isOS400())
        xmlPwdFile = ps.getUserInstallDir() + ps.getFileSeparator() + "instances" + ps.getFileSeparator() + pwdFile;       
    }
    catch(RemoteException re)
    {
    	re.printStackTrace();
    }
	}
	
	/**
	 * Delegates to the server and reports false when the remote call fails.
	 */
	public boolean isAdmin()
	{
		try
		{
			return ps.isAdmin();
		}
		catch(RemoteException re)
		{
			re.printStackTrace();
			return false;
		}
	}
  /**
   * LayoutNewFrame.
   * Description: lays out the frame used to modify the password
   *
   */   
  private void LayoutNewFrame() {
    // A fresh frame's content pane has no components, and after layout it holds two panels, so a
    // count above one means the frame was already built and is reused as it is.
    Container c = frame.getContentPane();
    int nComponentCount = c.getComponentCount();
    
    // don't need to recreate the components
    if( nComponentCount > 1 ) return;
    
    c.setLayout(new BorderLayout());
                
    JPanel mainPanel = new JPanel(); 
    JPanel fieldPane = new JPanel();
    JPanel labelPane = new JPanel();   
    
    labelPane.setLayout(new GridLayout(0,1,5,5));

    JLabel lbl_userID = new JLabel(ConfigManagerString.get("sys_lbl_userID"));
    JLabel lbl_oldPwd = new JLabel(ConfigManagerString.get("sys_lbl_passwordOld"));
    JLabel lbl_newPwd = new JLabel(ConfigManagerString.get("sys_lbl_passwordNew"));
    JLabel lbl_pwdConfirm = new JLabel(ConfigManagerString.get("sys_lbl_passwordConfirm")); 
    JLabel lbl_pwdFile = new JLabel(ConfigManagerString.get("sys_lbl_passwordFile")); 
    // The password-file label is always hidden, and its field is hidden as well whenever a saved
    // value fills it.
    lbl_pwdFile.setVisible(false);
    labelPane.add(lbl_userID);labelPane.add(lbl_oldPwd);labelPane.add(lbl_newPwd);
    labelPane.add(lbl_pwdConfirm);labelPane.add(lbl_pwdFile);

    fieldPane.setLayout(new GridLayout(0,1,5,5));
    // This reassigns the shared txtField and pswdField members, so from here on actionPerformed
    // and PrintMessage read the change frame's fields, not the login fields.
    txtField = new JTextField(10); 
    if(m_strUserID != null) {
      txtField.setText(m_strUserID);
      txtField.setEditable(false);
    }
    fieldPane.add(txtField);

    pswdField = new JPasswordField(10);
    if(m_strPswd != null) {
      pswdField.setText(m_strPswd);
      pswdField.setEditable(false);
    }
    fieldPane.add(pswdField);
    pswdNewField = new JPasswordField(10);
    fieldPane.add(pswdNewField);
    pswdNewFieldC = new JPasswordField(10);
    fieldPane.add(pswdNewFieldC);
    txtPswdField = new JTextField(10); 
    if(m_strPswdFile != null) {
      txtPswdField.setText(m_strPswdFile);
      txtPswdField.setEditable(false);
      txtPswdField.setVisible(false);
    }
    fieldPane.add(txtPswdField);

    lbl_userID.setLabelFor(txtField);
    lbl_oldPwd.setLabelFor(pswdField);
    lbl_newPwd.setLabelFor(pswdNewField);
    lbl_pwdConfirm.setLabelFor(pswdNewFieldC);
    lbl_pwdFile.setLabelFor(txtPswdField);

    JPanel contentPane = new JPanel();           
    contentPane.setLayout(new BorderLayout(10,10));

    contentPane.add(labelPane, BorderLayout.CENTER);
    contentPane.add(fieldPane, BorderLayout.EAST);

    mainPanel.add(contentPane);
    
    c.add(mainPanel, BorderLayout.CENTER);
    
    JPanel pswdPanel = new JPanel();
    pswdPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

    //OK
    CMButton butOK = new CMButton( ConfigManagerString.get("sys_butOK") );    
    butOK.setActionCommand(BUT_OK1);
    butOK.addActionListener(this);

    // let Enter in the confirm field trigger the default button
    KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0);
    Keymap map = pswdNewFieldC.getKeymap(); 
    // Removing the field's own Enter binding lets the key reach the root pane's default button,
    // the OK1 button.
    map.removeKeyStrokeBinding(enter);
    
    butOK.setDefaultCapable(true);
    frame.getRootPane().setDefaultButton(butOK);
            
    pswdPanel.add(butOK);

    //Quit
    CMButton butQuit = new CMButton( ConfigManagerString.get("sys_butQuit") );    
    butQuit.setActionCommand(BUT_QUIT1);
    butQuit.addActionListener(this);
    pswdPanel.add(butQuit);
    
    c.add(pswdPanel, BorderLayout.SOUTH);
     
    // The icon is looked up through the system class loader, and if it is not found the frame
    // simply keeps its default icon.
    URL iconURL = ClassLoader.getSystemResource(new StringBuffer(strIconPath).append(CONFIG_ICON).toString());
    if(iconURL != null) {
      ImageIcon icon = new ImageIcon(iconURL);    
      frame.setIconImage(icon.getImage());
    }

    frame.setTitle(ConfigManagerString.get("sys_pswdModifyTitle")); 
  }// end of LayoutNewFrame

  public void LookupRemoteCode()
  {
    try  { // Bind password manager remote object
       // The object is exported (on an anonymous port, with a dynamic proxy) before any remote call
       // receives this as an argument. A failed lookup is only printed, and ps stays null.
       UnicastRemoteObject.exportObject(this, 0);
       // Built from the static host, protocol and port, so the constructors or parseCommandLine
       // must have set these first.
       CMRMIConnection rmiConnection = new CMRMIConnection( strHost, strProtocol, nPort );
       ps = rmiConnection.getServerObj();     
       if (ps == null) {
         System.out.println(ConfigManagerString.get("sys_err_remoteCode"));
       }
    }
    catch (Exception e) {
      System.out.println(new StringBuffer("Exception : ").append(ConfigManagerString.get("sys_err_remoteCode")).toString());
      e.printStackTrace();
    }    
  }

  /**
   * Options that take a value read it with args[++i]; a non-numeric -port value makes
   * Integer.valueOf throw NumberFormatException. Only "-h" is matched ignoring case.
   */
  public static void parseCommandLine( String args[] ) {
    for ( int i = 0; i < args.length; i += 1 ) {
      if ( args[i].equals("-help") || args[i].equalsIgnoreCase("-h") ||
        args[i].equals("-?")    )  {
        displayUsage();
      }
      else if (args[i].equals("-protocol")) {
          strProtocol = new String(args[++i]);
      }
      else if (args[i].equals("-hostname")) {
          strHost = new String(args[++i]);
      }
      else if (args[i].equals("-port")) {
          nPort = Integer.valueOf(args[++i]).intValue();
      }
      else if (args[i].equals("-servershut"))  {
	          i++;
	          if (args[i].equalsIgnoreCase("noshutdown")) {
	              bServerShutDown = false;
	          }
      }
      else if (args[i].equals("-cl")) {
          bCommandLine = true;
      }
      else if (args[i].equals("-skipVersionCheck")){
          bSkipVersionCheck = true;
      }
      else
      {
          System.out.println(new StringBuffer("Unknown option in Password.parseCommandLine()").append(args[i]).toString());
          displayUsage();
      }
    }
    // Make sure the port is in valid range i.e. 1024 - 65535
    if ((Password.nPort < 1024) || (Password.nPort > 65535)) {
      System.out.println("The port must be between 1024 and 65535");
      displayUsage();
    }
    // "default" must match exactly, while "SSL" is accepted in any case.
    if(!strProtocol.equals("default") && !strProtocol.equalsIgnoreCase("SSL")) {
      System.out.println("The protocol must be specified.");
      displayUsage();
    }
  }
  /**
   * PopupNewFrame.
   * Description: open a new frame and the root frame be set invisible before the new frame is poped
   * In this way, we set the password first then modify it
   *
   */
  public void PopupNewFrame() {
    // Hides the login window, creates the change frame on first use, lays it out, then centers it:
    // with a 1280-pixel-wide screen and a 400-pixel-wide frame, x = 640 - 200 = 440.
    rootFrame.setVisible(false);
    
    if( frame == null ) frame = new JFrame();
    
    LayoutNewFrame();
    
    // Center the window
    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension d = tk.getScreenSize();     
    
    frame.pack();
    
    frame.setLocation( d.width/2 - frame.getWidth()/2, 
                                    d.height/2 - frame.getHeight()/2);
    frame.show();
    frame.addWindowListener(this);
    
    frame.setVisible(true);
  }
  
  /**
   * PrintMessage.
   * Description: prints out a message based on the type of the message (ie Error, Information)
   * @param nType - type of the message
   * @param msg   - the message
   *
   */  
  public void PrintMessage (int nType, String msg) {
    // A null rootFrame means console mode, where the message is printed with a type prefix and no
    // windows are touched.
    if(rootFrame == null) {
      //means CommandLine version
      String strMessage = "";
      if(nType == 1)
        strMessage = ConfigManagerString.get("sys_msgErrorType");
      else if(nType == 2)     
        strMessage = ConfigManagerString.get("sys_msgInfoType");
      else if(nType == 3)     
        strMessage = ConfigManagerString.get("sys_msgWarnType");
      System.out.println(new StringBuffer(strMessage).append(msg).toString());
      return;
    }
    
    //else JFrame version
    int nDialogType = JOptionPane.INFORMATION_MESSAGE;
    if(nType == 1) {
      nDialogType = JOptionPane.ERROR_MESSAGE;
      // An error that arrives before the change frame's fields exist hides any visible frame.
      if( pswdNewField == null && frame != null && frame.isVisible()) {
        frame.setVisible(false);
      }
    } 
    else if(nType == 2) {
      nDialogType = JOptionPane.INFORMATION_MESSAGE;
      // Only an information message containing "Correct password." counts as a successful login;
      // any other information text is just shown in a dialog.
      if(msg.indexOf("Correct password.") == -1) {
        JOptionPane.showMessageDialog(null,
                      msg,
                      ConfigManagerString.get("sys_ttl_passwordMsg"),
                      nDialogType);
      }
      else {
        bAuthenticated = true;
      	// A login with the default password saves the entered values, tells the user the password
      	// must change, and opens the change frame with m_bModify set.
      	if(String.copyValueOf(pswdField.getPassword()).equals(DEFAULT_PASSWORD))
	    	{
	        m_strUserID = txtField.getText();
	        m_strPswd = new String(pswdField.getPassword());
	        m_strPswdFile = txtPswdField.getText();
	        
					JOptionPane.showMessageDialog(null,
			                      ConfigManagerString.get("sys_err_defaultPswd"),
			                      ConfigManagerString.get("sys_ttl_passwordMsg"),
			                      nDialogType);
      		m_bModify = true;
      		PopupNewFrame();
      	}
      }
      	
      // Outside the change flow a successful check disposes both windows; disposing rootFrame
      // fires windowClosed on this listener, which notifies the client.
      if(!m_bModify) {
        if( frame != null ) frame.dispose();
        rootFrame.dispose();
      }
      
      return;
    }
    else if(nType == 3) {
      nDialogType = JOptionPane.WARNING_MESSAGE;
    }
    
    JOptionPane.showMessageDialog(null,
                      msg,
                      ConfigManagerString.get("sys_ttl_passwordMsg"),
                      nDialogType);
                      
    // After a successful modification each dialog closes the change frame and brings back the
    // login window.
    if( bModifyPswd )  {
      frame.dispose();
      rootFrame.setVisible( true );
    }
  }
  /**
   * A label that matches none of the localized role names leaves loginRole at its previous value.
   */
  private static void setLoginRole(String role)
  {
  	if(role.equals(ConfigManagerString.get("role_Admin")))
  		loginRole = ROLE_ADMIN;
  	else if(role.equals(ConfigManagerString.get("role_DBAdmin")))
  		loginRole = ROLE_DBADMIN;
  	else if(role.equals(ConfigManagerString.get("role_DBuser")))
  		loginRole = ROLE_DBUSER;
  	else if(role.equals(ConfigManagerString.get("role_QPAdmin")))
  		loginRole = ROLE_QPADMIN;
  	else if(role.equals(ConfigManagerString.get("role_LDAP")))
  		loginRole = ROLE_LDAP;
  	else if(role.equals(ConfigManagerString.get("role_COLAdmin")))
  		loginRole = ROLE_COLADMIN;
  }
  /**
   * RunCommandLine.
   * Description: Run this Password tool in command line mode (shell dos)
   * 
   */  
  public static void RunCommandLine() {
    // Reads the user ID, password and password file as three plain lines from standard input; the
    // prompts go to standard error.
    BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
    String strUserid ="", strPswd = "", strPswdFile = "";
    try {
      System.err.print("Please enter the user id : ");
      strUserid = br.readLine();
      System.err.print("Please enter the password : ");
      strPswd = br.readLine();
      System.err.print("Please enter the password file : ");
      strPswdFile = br.readLine();
      CMClient dummyClient = null;
      Password app_Pswd;
      // When the port is -1 the three-argument constructor is used, which leaves nPort unchanged.
      if( nPort == -1 ) {
      	app_Pswd = new Password(strProtocol, strHost, null);
      }
      else {
      	app_Pswd = new Password(strProtocol, strHost, nPort, dummyClient);
      }
      app_Pswd.LookupRemoteCode();
        ps.CheckPassword(strUserid, 
                                                CMUtil.encrypt(strPswd), 
                                                ROLE_ADMIN, 
                                                strPswdFile,
                                                app_Pswd,
                                                false);
      // The method waits 5000 ms after the check before returning.
      Thread.sleep(5000) ;
    }
    catch(RemoteException re) {
        re.printStackTrace();
    }
    catch(InterruptedException ie) {
        ie.printStackTrace();
    }
    catch(IOException ioe) {
        ioe.printStackTrace();
    }
  }
  
  /**
   * Builds the login panel from user ID and password fields, plus a role combo box in
   * password-manager mode, and OK, Quit and Modify buttons; it also registers this as rootFrame's
   * window listener.
   */
  public void UIInit() {

  	Container c = getContentPane();
  	c.setLayout(new BoxLayout(c, BoxLayout.Y_AXIS));
  	  
    JPanel mainPanel = new JPanel(); 
    JPanel labelPane = new JPanel();   
    JPanel fieldPane = new JPanel();
 
    labelPane.setLayout(new GridLayout(0,1,10,10));

    JLabel lbl_userID = new JLabel(ConfigManagerString.get("sys_lbl_userID"));
    JLabel lbl_pwd = new JLabel(ConfigManagerString.get("sys_lbl_password"));
    JLabel lbl_pwdFile = new JLabel(ConfigManagerString.get("sys_lbl_passwordFile")); 
    JLabel lbl_role = new JLabel(ConfigManagerString.get("sys_lbl_userRole")); 
    labelPane.add(lbl_userID);labelPane.add(lbl_pwd);
    if(bPwdMgr) {
      labelPane.add(lbl_role);

      // Now initialize the combo box so the user can select the role
      // they are authenticating for ***************
      Vector availRoles = new Vector();
      // Administrator is listed first and selected by default; on OS/400 there is no Database
      // Administrator entry.
      availRoles.add(ConfigManagerString.get("role_Admin"));
      // There is no Database Administrator on iSeries
      if(!CMUtil.isOS400())
        availRoles.add(ConfigManagerString.get("role_DBAdmin"));
      availRoles.add(ConfigManagerString.get("role_DBuser"));
      availRoles.add(ConfigManagerString.get("role_LDAP"));
      availRoles.add(ConfigManagerString.get("role_QPAdmin"));
      availRoles.add(ConfigManagerString.get("role_COLAdmin"));
      cb_roles = new CMComboBox(availRoles);

      cb_roles.setSelectedItem(ConfigManagerString.get("role_Admin"));  // set the default role to Administrator
      cb_roles.setMaximumSize(cb_roles.getPreferredSize());
      // Listen for role selection
      cb_roles.addActionListener(this);
      // ****************************************
    }

    fieldPane.setLayout(new GridLayout(0,1,10,10));
    txtField = new JTextField(10);     
    fieldPane.add(txtField);
    pswdField = new JPasswordField(10);
    fieldPane.add(pswdField);
    
    // This field is never added to a panel; it only carries pwdFile so that the Modify branch's
    // non-empty check passes and the value reaches the change frame.
    txtPswdField = new JTextField(10); 
    txtPswdField.setText(pwdFile);

    if(bPwdMgr)
      fieldPane.add(cb_roles);
    lbl_userID.setLabelFor(txtField);
    lbl_pwd.setLabelFor(pswdField);
    lbl_pwdFile.setLabelFor(txtPswdField);
    if(bPwdMgr)
      lbl_role.setLabelFor(cb_roles);

    JPanel contentPane = new JPanel();           
    contentPane.setLayout(new BorderLayout(10,10));

    contentPane.add(labelPane, BorderLayout.CENTER);
    contentPane.add(fieldPane, BorderLayout.EAST);

    mainPanel.add(contentPane);
    
    // Adds 20 pixels of space above the fields in the vertical box layout.
    c.add(Box.createRigidArea(new Dimension(0, 20)));
    
    c.add(mainPanel);

    JPanel pswdPanel = new JPanel();
    pswdPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    
    CMButton butOK = new CMButton( ConfigManagerString.get("sys_butOK") );    
    butOK.setActionCommand(BUT_OK);
    butOK.addActionListener(this);
    pswdPanel.add(butOK);

    // let Enter in the password field trigger the default button
    KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0);
    Keymap map = pswdField.getKeymap(); 
    map.removeKeyStrokeBinding(enter);
    
    butOK.setDefaultCapable(true);
    getRootPane().setDefaultButton(butOK);

    
    CMButton butQuit = new CMButton( ConfigManagerString.get("sys_butQuit") );    
    butQuit.setActionCommand(BUT_QUIT);
    butQuit.addActionListener(this);
    pswdPanel.add(butQuit);

    CMButton butModify = new CMButton( ConfigManagerString.get("sys_butModify") );    
    butModify.setActionCommand(BUT_MODIFY);
    butModify.addActionListener(this);
    pswdPanel.add(butModify);

    c.add(pswdPanel);
    
    URL iconURL = ClassLoader.getSystemResource(new StringBuffer(strIconPath).append(CONFIG_ICON).toString());
    if(iconURL != null) {
      ImageIcon icon = new ImageIcon(iconURL);    
      // rootFrame must already be set, because it is dereferenced here without a null check.
      rootFrame.setIconImage(icon.getImage());
    }
    rootFrame.addWindowListener(this);

  }
  // implement WinodwLisstener ----------------------------------
  public void windowActivated(WindowEvent e) {}
  /**
   * Does nothing until a login or password change has succeeded; after that it notifies the
   * CMClient if one is present, otherwise the PMClient.
   */
  public void windowClosed(WindowEvent e) {
  	if (!bAuthenticated)
  		return;
  	if (client != null)
  		client.CorrectPassword();
  	else if (pwdClient!=null)
  		pwdClient.CorrectPassword();
  }
  public void windowClosing(WindowEvent e) {}
  public void windowDeactivated(WindowEvent e) {}
  public void windowDeiconified(WindowEvent e) {}
  public void windowIconified(WindowEvent e) {}
  /**
   * When the change frame opens, focus goes to the new-password field.
   */
  public void windowOpened(WindowEvent e) {
    if( pswdNewField != null )
      pswdNewField.grabFocus();
   }  
  //------------------------------------------------------------
}
