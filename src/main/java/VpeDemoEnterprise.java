/*
 * Swing demo window with four buttons that drive the VPE reporting library: three handlers each
 * open a document on their own VpeControl, build it from the template file tax 1999.tpl, offer to
 * export it to the temp directory via ExportDocument, and close it again. jbInit creates the three
 * controls and wires each button through a small adapter class to its handler. The buttons are
 * Template Usage, Enhanced Template Processing, Show Template Structure and Exit. Template Usage
 * fills fields and dumps the template repeatedly. Enhanced Template Processing recolors and
 * strikes out objects, and Show Template Structure prints a listing of a chosen template's pages,
 * objects and data sources. Closing the window, by Exit or by the frame, is routed to
 * this_windowClosing, which disposes the frame only when every control reports its document
 * closed.
 */
import com.idealSoftware.vpe.TVPEDataSource;
import com.idealSoftware.vpe.TVPEField;
import com.idealSoftware.vpe.TVPEObject;
import com.idealSoftware.vpe.TVPETemplate;
import com.idealSoftware.vpe.TVPETemplatePage;
import com.idealSoftware.vpe.VpeControl;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class VpeDemoEnterprise extends JFrame
{
  /**
   * Status output goes to standard output, not to a dialog.
   */
  void Msg(String s)
  {
    System.out.println(s);
  }

  /**
   * Takes a title and message type like a dialog call, but uses neither; it prints only the text,
   * exactly as the one-argument overload does.
   */
  void Msg(String s, String title, int messageType)
  {
    System.out.println(s);
  }

  /**
   * Resolves a relative path against the process working directory and returns the absolute form.
   */
  String MakeFileName(String s)
  {
    return(new File(s)).getAbsolutePath();
  }

  public boolean create_files = false;

  /**
   * One VpeControl per demo, so each button's document is opened and closed independently and the
   * close check can query all three.
   */
  private VpeControl Usage;
  private VpeControl Enhanced;
  private VpeControl Structure;

  FlowLayout flowLayout1 = new FlowLayout();
  JButton jButtUsage = new JButton();
  JButton jButtEnhanced = new JButton();
  JButton jButtStructure = new JButton();
  JButton jButtonClose = new JButton();

  private String TmpPath;

  /**
   * The temp directory is read before jbInit, because ExportDocument builds its output paths from
   * TmpPath.
   */
  public VpeDemoEnterprise()
  {
    TmpPath = System.getProperty("java.io.tmpdir");

    //Create an instance of the VpeControl
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      // A failure in jbInit is only printed, so the frame is still returned, possibly with null
      // controls or unwired buttons.
      e.printStackTrace();
    }
  }

  //Template usage
  void jButtUsage_actionPerformed(ActionEvent e)
  {
    templateUsage();
  }

  /**
   * Each of these adapter classes holds the outer frame and forwards actionPerformed to one
   * handler method on it.
   */
  class VpeDemoEnterprise_jButtUsage_actionAdapter implements java.awt.event.ActionListener
  {
    VpeDemoEnterprise adaptee;

    VpeDemoEnterprise_jButtUsage_actionAdapter(VpeDemoEnterprise adaptee)
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
      adaptee.jButtUsage_actionPerformed(e);
    }
  }

  //Enhancement
  void jButtEnhanced_actionPerformed(ActionEvent e)
  {
    enhancedTemplateUsage();
  }

  class VpeDemoEnterprise_jButtEnhanced_actionAdapter implements java.awt.event.ActionListener
  {
    VpeDemoEnterprise adaptee;

    VpeDemoEnterprise_jButtEnhanced_actionAdapter(VpeDemoEnterprise adaptee)
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
      adaptee.jButtEnhanced_actionPerformed(e);
    }
  }

  //Structure
  void jButtStructure_actionPerformed(ActionEvent e)
  {
    showTemplateStructure();
  }

  class VpeDemoEnterprise_jButtStructure_actionAdapter implements java.awt.event.ActionListener
  {
    VpeDemoEnterprise adaptee;

    VpeDemoEnterprise_jButtStructure_actionAdapter(VpeDemoEnterprise adaptee)
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
      adaptee.jButtStructure_actionPerformed(e);
    }
  }

  //Exit
  void jButtonClose_actionPerformed(ActionEvent e)
  {
    // The null event is acceptable because this_windowClosing never reads its argument.
    this_windowClosing(null);
  }

  class VpeDemoEnterprise_jButtonClose_actionAdapter implements java.awt.event.ActionListener
  {
    VpeDemoEnterprise adaptee;

    VpeDemoEnterprise_jButtonClose_actionAdapter(VpeDemoEnterprise adaptee)
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
      adaptee.jButtonClose_actionPerformed(e);
    }
  }

  void jbInit() throws Exception
  {
    Usage = new VpeControl();
    Usage.setText("Template Usage");
    Enhanced = new VpeControl();
    Enhanced.setText("Enhanced Template Usage");
    Structure = new VpeControl();
    Structure.setText("Show Template Structure");

    // The frame is set not to close by itself, so both the title-bar close and the Exit button
    // must pass the closeDoc check in this_windowClosing before dispose runs.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    setTitle("VPE Demo Enterprise");
    addWindowListener(
      new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          this_windowClosing(e);
        }
      });
    this.getContentPane().setLayout(flowLayout1);

    jButtUsage.setText("Template Usage");
    jButtUsage.addActionListener(new VpeDemoEnterprise_jButtUsage_actionAdapter(this));
    jButtEnhanced.setText("Enhanced Template Processing");
    jButtEnhanced.addActionListener(new VpeDemoEnterprise_jButtEnhanced_actionAdapter(this));
    jButtStructure.setText("Show Template Structure");
    jButtStructure.addActionListener(new VpeDemoEnterprise_jButtStructure_actionAdapter(this));
    jButtonClose.setText("Exit");
    jButtonClose.addActionListener(new VpeDemoEnterprise_jButtonClose_actionAdapter(this));
    this.getContentPane().add(jButtUsage, null);
    this.getContentPane().add(jButtEnhanced, null);
    this.getContentPane().add(jButtStructure, null);
    this.getContentPane().add(jButtonClose, null);
  }

  public static void main(String[] args)
  {
    VpeDemoEnterprise Form1 = new VpeDemoEnterprise();
    Form1.setSize(250,200);
    Form1.setVisible(true);
  }

  void this_windowClosing(WindowEvent e)
  {
    // The && chain short-circuits: if Usage.closeDoc() returns false, Enhanced and Structure are
    // not asked to close at all.
    boolean allClosed = Usage.closeDoc() && Enhanced.closeDoc() && Structure.closeDoc();

    if (!allClosed)
      JOptionPane.showMessageDialog(this, "The application cannot terminate until all jobs have finished printing.");
    else
      dispose();
  }

  String GetTmpDir()
  {
    return TmpPath;
  }

  /**
   * Asks the user first and returns without writing on anything but Yes; the boolean from writeDoc
   * alone selects the success or error dialog.
   */
  public void ExportDocument(String FileName, VpeControl VpeCtrl)
  {
    toFront();

    if (JOptionPane.showConfirmDialog(this, "Create PDF file?", "", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
      return;

    // The bare name is joined to the temp directory with a forward slash, e.g. Usage.pdf becomes
    // TmpPath + "/Usage.pdf".
    FileName = GetTmpDir() + "/" + FileName;

    if (VpeCtrl.writeDoc(FileName))
      JOptionPane.showMessageDialog(this, "PDF file \"" + FileName + "\" created successfully.");
    else
      JOptionPane.showMessageDialog(this, "Error creating PDF file \"" + FileName + "\"" + "\nPossible reasons:"
        + "\n - the file is open in Acrobat Reader" + "\n - hard disk full" + "\n - no access rights to the folder" + "\n - out of memory"
        + "\n - export module missing", "", JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Every field is addressed by the data source prefix tax_1999 plus a field name, and all values
   * are fixed strings. Checkbox fields receive "X".
   */
  void setFields(TVPETemplate VpeTemplate)
  {
    //checkboxes to enable

    VpeTemplate.setFieldAsString("tax_1999", "chkEkSt", "X");

    VpeTemplate.setFieldAsString("tax_1999", "chkAFAS", "X");

    VpeTemplate.setFieldAsString("tax_1999", "chkEFVV", "X");

    VpeTemplate.setFieldAsString("tax_1999", "chkEkStErstattung", "X");
    //Personal data
    VpeTemplate.setFieldAsString("tax_1999", "Finanzamt", "Neuss");

    VpeTemplate.setFieldAsString("tax_1999", "Steuernummer", "123 / 4567 / 8901");

    VpeTemplate.setFieldAsString("tax_1999", "BisherFinamt", "Köln");

    VpeTemplate.setFieldAsString("tax_1999", "Name", "Beispiel");

    VpeTemplate.setFieldAsString("tax_1999", "Vorname", "Demo");


    VpeTemplate.setFieldAsString("tax_1999", "GebDat", "010493");

    VpeTemplate.setFieldAsString("tax_1999", "Religion", "evang.");

    VpeTemplate.setFieldAsString("tax_1999", "Beruf", "selbständig");


    VpeTemplate.setFieldAsString("tax_1999", "Strasse", "Musterweg 1");

    VpeTemplate.setFieldAsString("tax_1999", "PLZ", "41464");

    VpeTemplate.setFieldAsString("tax_1999", "Ort", "Neuss");

    VpeTemplate.setFieldAsString("tax_1999", "Telefon", "(01234) 5678 - 90");


    VpeTemplate.setFieldAsString("tax_1999", "VerheiratetSeit", "25.10. 1988");

    VpeTemplate.setFieldAsString("tax_1999", "VerwitwetSeit", "1.3. 1994");

    VpeTemplate.setFieldAsString("tax_1999", "GeschiedenSeit", "12.8. 1996");

    VpeTemplate.setFieldAsString("tax_1999", "GetrenntSeit", "2.10. 1997");


    VpeTemplate.setFieldAsString("tax_1999", "EheVorname", "Erika");

    VpeTemplate.setFieldAsString("tax_1999", "EheName", "Beispiel");

    VpeTemplate.setFieldAsString("tax_1999", "EheGebDat", "050763");

    VpeTemplate.setFieldAsString("tax_1999", "EheReligion", "kath.");

    VpeTemplate.setFieldAsString("tax_1999", "EheBeruf", "Bürokauffrau");


    VpeTemplate.setFieldAsString("tax_1999", "EheStrasseOrt", "Beispielstr. 1, 12345 Musterstadt");


    VpeTemplate.setFieldAsString("tax_1999", "chkVeranZusammen", "X");

    VpeTemplate.setFieldAsString("tax_1999", "chkVeranGetrennt", "X");

    VpeTemplate.setFieldAsString("tax_1999", "chkVeranBesondere", "X");


    VpeTemplate.setFieldAsString("tax_1999", "chkGueterGemNein", "X");

    VpeTemplate.setFieldAsString("tax_1999", "chkGueterGemJa", "X");


    VpeTemplate.setFieldAsString("tax_1999", "KtoNr", "123456789");

    VpeTemplate.setFieldAsString("tax_1999", "BLZ", "30550000");

    VpeTemplate.setFieldAsString("tax_1999", "Geldinstitut", "Sparkasse Neuss");


    VpeTemplate.setFieldAsString("tax_1999", "chkKtoInhaber", "X");

    VpeTemplate.setFieldAsString("tax_1999", "KtoInhaber", "Max Beispiel");


    VpeTemplate.setFieldAsString("tax_1999", "ZustName", "Mustermann");

    VpeTemplate.setFieldAsString("tax_1999", "ZustVorname", "Martha");


    VpeTemplate.setFieldAsString("tax_1999", "ZustStrasse", "Poststr. 52");

    VpeTemplate.setFieldAsString("tax_1999", "ZustPLZ", "50643");

    VpeTemplate.setFieldAsString("tax_1999", "ZustOrt", "Köln");

  }

  /**
   * The message printed here says the loop exists to show execution speed; the result is one
   * document holding 100 filled copies of the template.
   */
  void templateUsage()
  {
    Msg(
      "This demo loads the template \"tax 1999.tpl\" - which has been created using our visual designer dycodoc - into memory."+
      "\n\nThe fields are filled with values and the template is dumped 100 times into a VPE document - to show the speed of execution.\n");

    try
    {
      Usage.openDoc();
      // The error code is checked right after openDoc, so a failed open stops before any template
      // is loaded or dumped.
      if(Usage.getLastError() != 0)
      {
        Msg("The Document could not be created!", "Error", JOptionPane.ERROR_MESSAGE);
        return;
      }
      TVPETemplate VpeTemplate = Usage.loadTemplate("../../images/dcd/tax 1999.tpl");

      // The fields are set again before every dump, and pageBreak runs only while i < 100. With
      // 100 dumps this gives 99 breaks and none after the last copy.
      for (int i = 1; i <= 100; i++)
      {
        setFields(VpeTemplate);
        Usage.dumpTemplate(VpeTemplate);
        if (i < 100)
          Usage.pageBreak();
      }

      ExportDocument("Usage.pdf",Usage);
      Usage.closeDoc();
    }
    catch (Exception exc)
    {
      Msg("There was an error!");
      Usage.closeDoc();
      jButtUsage.setEnabled(true);
    }
  }

  /**
   * Changes the object inside the template, so only dumps made afterwards carry the color.
   * Background mode is set to 0 before the color, and an unknown name is skipped silently.
   */
  void setBkgColor(TVPETemplate VpeTemplate, String objName, Color col)
  {
    TVPEObject VpeObj = VpeTemplate.findVpeObject(objName);
    if (null != VpeObj)
    {
      VpeObj.setBkgMode(0);
      VpeObj.setBkgColor(col);
    }
  }

  /**
   * Walks every instance of a template object that has been placed into the document, reading each
   * instance's own rectangle and page. A name that isn't found is skipped.
   */
  void strikeOutObject(VpeControl VpeCtrl, TVPETemplate VpeTemplate, String objName)
  {
    TVPEObject VpeObj = VpeTemplate.findVpeObject(objName);
    if (null != VpeObj)
    {
      for (int i = 0; i < VpeObj.getInsertedVpeObjectCount(); i++)
      {
        TVPEObject VpeObjInserted = VpeObj.insertedVpeObject(i);
        double left = VpeObjInserted.getNLeft();
        double top = VpeObjInserted.getNTop();
        double right = VpeObjInserted.getNRight();
        double bottom = VpeObjInserted.getNBottom();

        // The current page is switched first so that the lines land on the page holding that
        // instance, not on whatever page was last active.
        VpeCtrl.setCurrentPage(VpeObj.insertedVpeObjectPageNo(i));

        // Two diagonals form an X over the rectangle; e.g. left 1, top 2, right 5, bottom 3 draws
        // (1,2)-(5,3) and (5,2)-(1,3).
        VpeCtrl.line(left, top, right, bottom);
        VpeCtrl.line(right, top, left, bottom);
      }
    }
  }

  private void enhancedTemplateUsage()
  {
    Msg(
      "This demo shows how to modify objects which reside within a template or which have already been inserted from a template into a VPE document."+
      "\n\n"+
      "The background color of two objects is modified directly in the template before dumping it."+
      "\n\n"+
      "After the dump for both objects the position in the VPE document is determined and two crossing lines are drawn over the objects rectangles.");

    try
    {
      // Unlike templateUsage, no getLastError check follows openDoc here.
      Enhanced.openDoc();

      TVPETemplate VpeTemplate = Enhanced.loadTemplate("../../images/dcd/tax 1999.tpl");
      setFields(VpeTemplate);
      // Colors are set on the template before dumpTemplate so the dumped copy shows them;
      // strikeOutObject runs after the dump because it reads the positions of the placed
      // instances.
      setBkgColor(VpeTemplate, "Name", Color.red);
      setBkgColor(VpeTemplate, "Frame", Color.red);
      Enhanced.dumpTemplate(VpeTemplate);

      strikeOutObject(Enhanced, VpeTemplate, "Name");
      strikeOutObject(Enhanced, VpeTemplate, "Frame");

      ExportDocument("Enhanced.pdf",Enhanced);
      Enhanced.closeDoc();
    }
    catch (Exception exc)
    {
      Msg("There was an error!");
      Enhanced.closeDoc();
      jButtEnhanced.setEnabled(true);
    }
  }

  /**
   * Each print is positioned from the control's current getNLeft and getNBottom, so where each
   * line lands depends on what the control reports after the previous print.
   */
  void showStructure(VpeControl VpeCtrl, TVPETemplate VpeTemplate, String FileName)
  {
    VpeCtrl.print(VpeCtrl.getNLeft(), VpeCtrl.getNBottom(), "File: " + FileName);
    VpeCtrl.print(VpeCtrl.getNLeft(), VpeCtrl.getNBottom(), "No of Pages: " + VpeTemplate.getPageCount());

    // Show Pages
    for (int pageno = 0; pageno < VpeTemplate.getPageCount(); pageno++)
    {
      VpeCtrl.print(VpeCtrl.getNLeft(), VpeCtrl.getNBottom(), "Page " + (pageno + 1));

      TVPETemplatePage VpeTemplatePage = VpeTemplate.pageObject(pageno);

      VpeCtrl.print(VpeCtrl.getNLeft(), VpeCtrl.getNBottom(), "Page width=" + VpeTemplatePage.getPageWidth() + "     height="
        + VpeTemplatePage.getPageHeight());
      VpeCtrl.print(VpeCtrl.getNLeft(), VpeCtrl.getNBottom(), "Orientation: " + VpeTemplatePage.getOrientation());
      VpeCtrl.print(VpeCtrl.getNLeft(), VpeCtrl.getNBottom(), "PaperBin = " + VpeTemplatePage.getPaperBin());

      VpeCtrl.print(VpeCtrl.getNLeft(), VpeCtrl.getNBottom(), "Margins left=" + VpeTemplatePage.getNLeftMargin() + ", top="
        + VpeTemplatePage.getNTopMargin() + ", right=" + VpeTemplatePage.getNRightMargin() + ", bottom="
        + VpeTemplatePage.getNBottomMargin());

      // Adds 0.5 to the bottom coordinate, leaving extra space before the object list of each
      // page.
      VpeCtrl.setNBottom(VpeCtrl.getNBottom() + 0.5);
      VpeCtrl.print(VpeCtrl.getNLeft(), VpeCtrl.getNBottom(), "Object Count = " + VpeTemplatePage.getVpeObjectCount());

      for (int objno = 0; objno < VpeTemplatePage.getVpeObjectCount(); objno++)
      {
        TVPEObject VpeObj = VpeTemplatePage.vpeObject(objno);

        // Object headings start at the left margin, while their detail lines use the fixed x
        // position 5.
        VpeCtrl.print(VpeCtrl.getNLeftMargin(), VpeCtrl.getNBottom(), "Object #" + (objno + 1));
        VpeCtrl.print(5, -2147483554, "Type: " + VpeObj.getKind());

        // kind 20: text object
        if (VpeObj.getKind() == 20)
          VpeCtrl.print(5, VpeCtrl.getNBottom(), "\"" + VpeObj.getText() + "\"");
      }
    }
    // The page break puts the data source and field listing on a page separate from the page and
    // object listing.
    VpeCtrl.pageBreak();

    // Show Field/DataSource Links
    VpeCtrl.print(VpeCtrl.getNLeftMargin(), VpeCtrl.getNBottom(), "Number of used Data Sources: "
      + VpeTemplate.getDataSourceCount());
    // Data sources are listed in index order, and under each one its fields with name and
    // description.
    for (int srcno = 0; srcno < VpeTemplate.getDataSourceCount(); srcno++)
    {
      VpeCtrl.print(VpeCtrl.getNLeftMargin(), VpeCtrl.getNBottom(), "Data Source " + (srcno + 1));

      TVPEDataSource VpeDataSrc = VpeTemplate.dataSourceObject(srcno);
      VpeCtrl.print(VpeCtrl.getNLeft(), VpeCtrl.getNBottom(), "Name: \"" + VpeDataSrc.getFileName() + "\"");
      VpeCtrl.print(VpeCtrl.getNLeft(), VpeCtrl.getNBottom(), "Prefix: \"" + VpeDataSrc.getPrefix() + "\"");
      VpeCtrl.print(VpeCtrl.getNLeft(), VpeCtrl.getNBottom(), "Description: \"" + VpeDataSrc.getDescription()
        + "\"");

      VpeCtrl.print(VpeCtrl.getNLeftMargin(), VpeCtrl.getNBottom(), "Number of Fields: " + VpeDataSrc.getFieldCount());

      for (int fldno = 0; fldno < VpeDataSrc.getFieldCount(); fldno++)
      {
        TVPEField VpeField = VpeDataSrc.fieldObject(fldno);
        VpeCtrl.print(VpeCtrl.getNLeft(), VpeCtrl.getNBottom(), "Field Name: \"" + VpeField.getName() + "\"");
        VpeCtrl.print(VpeCtrl.getNLeft(), VpeCtrl.getNBottom(), "Description: \"" + VpeField.getDescription() + "\"");
      }
    }
  }

  void showTemplateStructure()
  {
    Msg(
      "This demo shows how to analyse the structure of any TPL file programatically."+
      "\n\n"+
      "Please select a TPL file in the following dialog. Afterwards a simple content dump will be created.");

    // The chooser is preset to the bundled template; as a java.io.File the relative path resolves
    // against the process working directory.
    JFileChooser fc = new JFileChooser();
    File file = new File("../../images/dcd/tax 1999.tpl");
    fc.setCurrentDirectory(file);
    fc.setSelectedFile(file);

    int returnVal = fc.showOpenDialog(this);
    
    // Only an approved selection opens the document. Cancelling just re-enables the button.
    if (returnVal == JFileChooser.APPROVE_OPTION)
    {
      try
      {
        Structure.openDoc();
        String FileName = fc.getSelectedFile().getAbsolutePath();
        TVPETemplate VpeTemplate = Structure.loadTemplate(FileName);

        showStructure(Structure, VpeTemplate, FileName);
        // The break separates the structure listing from the dumped template, so the exported file
        // shows the listing first and then the template itself.
        Structure.pageBreak();
        Structure.dumpTemplate(VpeTemplate);
        ExportDocument("Structure.pdf",Structure);

        Structure.closeDoc();
      }
      catch (Exception exc)
      {
        Msg("There was an error!");
        Structure.closeDoc();
        jButtStructure.setEnabled(true);
      }
    }
    else
      jButtStructure.setEnabled(true);
  }
}
