/*
 * Drives the demo window end to end through its buttons. Each test shows a VpeDemoEnterprise whose
 * exports go to a temporary folder and clicks one of its buttons on the event thread. From the
 * test thread it then polls for the dialogs the job opens and presses their buttons in the given
 * order. The PDF that results is loaded with PDFBox and checked for its page count, its extracted
 * text and, for the enhanced job, its rendered pixels. Every shown window is kept and disposed
 * after each test, so a failed assertion leaves no window open for the next test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the jobs through the window's buttons and answers their dialogs; needs a display (Xvfb). */
class VpeDemoEnterpriseTest
{
  /**
   * JUnit gives each test a new empty folder and deletes it afterwards; the tests look for the
   * exported PDFs here.
   */
  @TempDir
  Path tmp;

  /**
   * Every window that start shows, so disposeFrames can close them even when a test stops halfway.
   */
  private final List<VpeDemoEnterprise> frames = new ArrayList<>();

  @AfterEach
  void disposeFrames()
  {
    frames.forEach(VpeDemoEnterprise::dispose);
  }

  /** A shown window that exports to tmpDir. */
  private VpeDemoEnterprise start(Path tmpDir)
  {
    // The property is global, so it is set again for every window;
    // exportIsSkippedOnNoAndReportsAFolderThatCannotBeWritten relies on this to send its second
    // window's export to a folder that does not exist.
    System.setProperty("java.io.tmpdir", tmpDir.toString());
    VpeDemoEnterprise frame = new VpeDemoEnterprise();
    frame.setSize(250, 200);
    frame.setVisible(true);
    frames.add(frame);
    return frame;
  }

  /** Clicks the button, presses the given answers in the dialogs as they show, and waits for the job's end. */
  private static void run(JButton button, String... answers) throws Exception
  {
    run(button, null, answers);
  }

  /** As run, with the file chooser that shows first approved on the chosen file. */
  private static void run(JButton button, File chosen, String... answers) throws Exception
  {
    // invokeLater rather than invokeAndWait: the click runs the job, and the job's dialogs can
    // hold the click until they are answered, so the test thread must stay free to find and press
    // them.
    SwingUtilities.invokeLater(button::doClick);
    if (chosen != null)
    {
      // The chooser's dialog is found by its approve button "Open"; the JFileChooser itself is the
      // first component of that dialog's content pane.
      JFileChooser chooser = (JFileChooser)dialog("Open").getContentPane().getComponent(0);
      // The file is set and approved on the event thread, as Swing requires; approving closes the
      // chooser and lets the job go on with that file.
      SwingUtilities.invokeAndWait(() ->
      {
        chooser.setSelectedFile(chosen);
        chooser.approveSelection();
      });
    }
    // Each answer waits for its own dialog, so answers must be listed in the order the job shows
    // the dialogs.
    for (String answer : answers)
      press(answer);
    // An empty task queued behind the last click runs only after the events queued before it, so
    // the job's remaining work on the event thread is done when run returns.
    SwingUtilities.invokeAndWait(() -> {});
  }

  /** Waits for a shown dialog with a button of that text. */
  private static JDialog dialog(String text) throws InterruptedException
  {
    // 600 tries 100 ms apart gives about a minute before the test fails.
    for (int i = 0; i < 600; i++)
    {
      // Window.getWindows also lists dialogs that were closed but not disposed; isShowing leaves
      // those out.
      for (Window window : Window.getWindows())
        if (window instanceof JDialog && window.isShowing() && button(window, text) != null)
          return (JDialog)window;
      Thread.sleep(100);
    }
    // fail always throws, so this return value is never used; it only lets the method end in a
    // return.
    return fail("No dialog with a button \"" + text + "\"");
  }

  private static void press(String text) throws Exception
  {
    // The button is looked up from the test thread, then clicked on the event thread, and this
    // call waits until the click has been handled.
    SwingUtilities.invokeAndWait(button(dialog(text), text)::doClick);
  }

  /**
   * Searches nested containers depth first for the first JButton whose text is exactly this; null
   * when there is none.
   */
  private static JButton button(Container container, String text)
  {
    for (Component child : container.getComponents())
    {
      JButton found = child instanceof JButton && text.equals(((JButton)child).getText()) ? (JButton)child
        : child instanceof Container ? button((Container)child, text) : null;
      if (found != null)
        return found;
    }
    return null;
  }

  /**
   * Text of a single page, with pages counted from 1 as PDFTextStripper counts them.
   */
  private static String text(PDDocument pdf, int page) throws IOException
  {
    PDFTextStripper stripper = new PDFTextStripper();
    stripper.setStartPage(page);
    stripper.setEndPage(page);
    return stripper.getText(pdf);
  }

  /**
   * The values that a filled tax form must show; the failure message names the value that is
   * missing.
   */
  private static void assertFilledForm(String page)
  {
    for (String value : new String[] {"Beispiel", "Musterweg 1", "123 / 4567 / 8901", "Köln", "Bürokauffrau"})
      assertTrue(page.contains(value), value);
  }

  @Test
  void templateUsageExportsTheFilledFormOnHundredPages() throws Exception
  {
    // Yes answers the job's first dialog and OK answers its closing one.
    run(start(tmp).jButtUsage, "Yes", "OK");

    try (PDDocument pdf = Loader.loadPDF(tmp.resolve("Usage.pdf").toFile()))
    {
      // Both the first and the last of the 100 pages must carry the filled values.
      assertEquals(100, pdf.getNumberOfPages());
      assertFilledForm(text(pdf, 1));
      assertFilledForm(text(pdf, 100));
    }
  }

  @Test
  void exportIsSkippedOnNoAndReportsAFolderThatCannotBeWritten() throws Exception
  {
    // Answering No must leave no file behind.
    run(start(tmp).jButtUsage, "No");
    assertFalse(Files.exists(tmp.resolve("Usage.pdf")));

    Path missing = tmp.resolve("missing");
    // Not through run: the error dialog's message has to be read before OK closes it.
    SwingUtilities.invokeLater(start(missing).jButtUsage::doClick);
    press("Yes");
    // The message is read from the JOptionPane, which is the first component of the dialog's
    // content pane.
    String message = (String)((JOptionPane)dialog("OK").getContentPane().getComponent(0)).getMessage();
    // The folder missing is never created, so writing Usage.pdf into it fails; the expected path
    // is joined with "/".
    assertTrue(message.startsWith("Error creating PDF file \"" + missing + "/Usage.pdf\"\nPossible reasons:"), message);
    press("OK");
  }

  @Test
  void enhancedProcessingStrikesOutNameAndFrameOnRed() throws Exception
  {
    run(start(tmp).jButtEnhanced, "Yes", "OK");

    try (PDDocument pdf = Loader.loadPDF(tmp.resolve("Enhanced.pdf").toFile()))
    {
      assertEquals(1, pdf.getNumberOfPages());
      assertFilledForm(text(pdf, 1));
      // At 144 dpi one centimetre is 144 / 2.54, about 56.7 pixels, the same scale that pixel
      // uses.
      BufferedImage page = new PDFRenderer(pdf).renderImageWithDPI(0, 144);
      // The rectangles of the template's objects "Name" and "Frame", in cm.
      assertStruckOutOnRed(page, 5.5, 6, 10.5, 6.5);
      assertStruckOutOnRed(page, 1.8, 5.8, 19.7, 10.8);
    }
  }

  /** Most of the rectangle is red, and both its diagonals are drawn dark across it. */
  private static void assertStruckOutOnRed(BufferedImage page, double left, double top, double right, double bottom)
  {
    // Samples a grid 0.1 cm apart, keeping 0.1 cm inside each edge so the frame's border line is
    // not counted; for Name (5.5 to 10.5 across, 6 to 6.5 down) this gives x from 5.6 and only a
    // few rows from y 6.1.
    int red = 0, all = 0;
    for (double x = left + 0.1; x < right - 0.1; x += 0.1)
      for (double y = top + 0.1; y < bottom - 0.1; y += 0.1, all++)
        if ((pixel(page, x, y) & 0xFFFFFF) == 0xFF0000)
          red++;
    // More than half rather than all of the samples, because the strike lines and the text cover
    // part of the red.
    assertTrue(red > all / 2, red + " of " + all + " red");
    // Checks points at t from 0.1 to about 0.9 along each diagonal; a red channel below 128 means
    // a dark stroke there, since the red fill has full red.
    for (double t = 0.1; t < 0.95; t += 0.1)
    {
      double y = top + t * (bottom - top);
      assertTrue((pixel(page, left + t * (right - left), y) >> 16 & 0xFF) < 128, "line from top left at " + t);
      assertTrue((pixel(page, right - t * (right - left), y) >> 16 & 0xFF) < 128, "line from top right at " + t);
    }
  }

  private static int pixel(BufferedImage page, double x, double y)
  {
    // Centimetres to pixels at 144 dpi, truncated; for example x = 2.54 cm gives pixel column 144.
    return page.getRGB((int)(x / 2.54 * 144), (int)(y / 2.54 * 144));
  }

  @Test
  void templateStructureListsTheTemplateThenDumpsIt() throws Exception
  {
    // Open accepts the file the chooser shows first, the template whose path the first page
    // checks; then Yes and OK follow as for the other jobs.
    run(start(tmp).jButtStructure, "Open", "Yes", "OK");

    try (PDDocument pdf = Loader.loadPDF(tmp.resolve("Structure.pdf").toFile()))
    {
      String first = text(pdf, 1);
      // The listing names the template by its canonical path, resolved from the working directory.
      assertTrue(first.contains("File: " + new File("../../images/dcd/tax 1999.tpl").getCanonicalPath()), first);
      assertTrue(first.contains("No of Pages: 1\nPage 1\nPage width=21.0     height=29.7\nOrientation: 1\nPaperBin = 1\n"
        + "Margins left=2.0, top=1.5, right=1.5, bottom=1.5\nObject Count = 85\n"), first);
      assertTrue(first.matches("(?s).*\nObject #1 +Type: 20\n\"Einkommensteuererklärung 1999\"\n.*"), first);
      // The object list runs on beyond the first page.
      assertTrue(text(pdf, 2).contains("Object #"));
      int pages = pdf.getNumberOfPages();
      // Pages are counted from the end because the listing's length depends on the template: the
      // data sources come two pages before the last, and the last page holds the dumped template.
      String sources = text(pdf, pages - 2);
      assertTrue(sources.startsWith("Number of used Data Sources: 1\nData Source 1\nName: \"tax_1999\"\nPrefix: \"tax\"\n"), sources);
      assertTrue(sources.contains("Field Name: \"chkEkSt\"\nDescription: \"Einkommensteuererklärung\"\n"), sources);
      assertTrue(text(pdf, pages).contains("Früheres Finanzamt"));
    }
  }

  @Test
  void templateStructureOfATwoPageTemplateAndOfAFileThatIsNoTemplate() throws Exception
  {
    VpeDemoEnterprise frame = start(tmp);
    // A two-page template in the format the stub reads; each obj record belongs to the page record
    // above it.
    Path twoPages = Files.writeString(tmp.resolve("two.tpl"),
      "page 21 29.7 1 1 2 2 2 2\nobj 20 A 2 2 9 2.5 0 first\npage 21 29.7 2 1 2 2 2 2\nobj 20 B 2 2 9 2.5 0 second\n");
    // The chooser shows first and gets two.tpl; Yes and OK follow.
    run(frame.jButtStructure, twoPages.toFile(), "Yes", "OK");
    try (PDDocument pdf = Loader.loadPDF(tmp.resolve("Structure.pdf").toFile()))
    {
      int pages = pdf.getNumberOfPages();
      assertTrue(text(pdf, 1).contains("\nPage 2\nPage width=21.0     height=29.7\nOrientation: 2\n"), text(pdf, 1));
      // Each template page is dumped onto a page of its own at the end, so the last two PDF pages
      // hold only the two texts.
      assertEquals("first", text(pdf, pages - 1).trim());
      assertEquals("second", text(pdf, pages).trim());
    }

    // Deleted so that the check below shows whether the failing run writes a new file.
    Files.delete(tmp.resolve("Structure.pdf"));
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // The failure is reported only on standard output, so the output is captured here.
    System.setOut(new PrintStream(printed, true));
    try
    {
      // pom.xml is not a template, so loading it fails; no answers are given because no further
      // dialog is expected.
      run(frame.jButtStructure, new File("../../pom.xml"));
    }
    finally
    {
      // Restored in finally so that a failing run does not leave System.out redirected for later
      // tests.
      System.setOut(out);
    }
    assertTrue(printed.toString().endsWith("There was an error!\n"), printed.toString());
    assertFalse(Files.exists(tmp.resolve("Structure.pdf")));
  }

  @Test
  void exitAndTheCloseBoxDisposeTheWindow() throws Exception
  {
    VpeDemoEnterprise byButton = start(tmp), byCloseBox = start(tmp);
    run(byButton.jButtonClose);
    // A WINDOW_CLOSING event imitates the close box and is handled on the event thread by the
    // frame's own code.
    SwingUtilities.invokeLater(() -> byCloseBox.dispatchEvent(new WindowEvent(byCloseBox, WindowEvent.WINDOW_CLOSING)));
    // Waits until the queued close has been handled.
    SwingUtilities.invokeAndWait(() -> {});
    // isDisplayable turns false only once a window has been disposed, not when it is merely
    // hidden.
    assertFalse(byButton.isDisplayable());
    assertFalse(byCloseBox.isDisplayable());
  }
}
