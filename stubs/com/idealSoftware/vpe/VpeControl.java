// A small working replacement for the commercial print-engine library, which can't be had here:
// a document of A4 portrait pages, filled from templates and by print and line, written as a PDF
// with Apache PDFBox. Coordinates are centimetres from the page's top-left corner.
package com.idealSoftware.vpe;

import java.awt.Color;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public class VpeControl
{
  private static final double PAGE_WIDTH = 21, PAGE_HEIGHT = 29.7, MARGIN = 2;
  /** As a coordinate: the top of the last inserted object on the current page. */
  private static final int VTOP = -2147483554;
  private static final float FONT_SIZE = 10;
  private static final PDType1Font FONT = new PDType1Font(Standard14Fonts.FontName.HELVETICA);

  private String title;
  private List<List<TVPEObject>> pages;
  private int currentPage;
  private int lastError;
  // The last inserted object's left, top and bottom on the current page.
  private double nLeft, nTop, nBottom;

  public void setText(String text)
  {
    title = text;
  }

  public void openDoc()
  {
    pages = new ArrayList<>();
    lastError = 0;
    pageBreak();
  }

  public int getLastError()
  {
    return lastError;
  }

  /** Always true: this replacement never prints, so no print job can keep the document open. */
  public boolean closeDoc()
  {
    pages = null;
    return true;
  }

  public TVPETemplate loadTemplate(String fileName) throws IOException
  {
    return new TVPETemplate(Files.readAllLines(Paths.get(fileName)));
  }

  /** Copies the objects of each template page onto a document page, the first onto the current one. */
  public void dumpTemplate(TVPETemplate template)
  {
    for (int i = 0; i < template.pages.size(); i++)
    {
      if (i > 0)
        pageBreak();
      for (TVPEObject obj : template.pages.get(i).objects)
        pages.get(currentPage).add(obj.insertCopy(template.fill(obj.getText()), currentPage + 1));
    }
  }

  public void pageBreak()
  {
    pages.add(new ArrayList<>());
    setCurrentPage(pages.size());
    nLeft = MARGIN;
    nTop = MARGIN;
    nBottom = MARGIN;
  }

  public void setCurrentPage(int page)
  {
    currentPage = page - 1;
  }

  public void line(double x1, double y1, double x2, double y2)
  {
    pages.get(currentPage).add(new TVPEObject(17, null, x1, y1, x2, y2, false, ""));
  }

  /** One line of text; one that would pass the bottom margin goes to the top of the next page. */
  public void print(double x, double y, String text)
  {
    double width, height;
    try
    {
      width = cm(FONT.getStringWidth(text));
      height = cm(FONT.getBoundingBox().getHeight());
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
    if (y == VTOP)
      y = nTop;
    if (y + height > PAGE_HEIGHT - MARGIN)
    {
      if (currentPage + 1 == pages.size())
        pages.add(new ArrayList<>());
      currentPage++;
      y = MARGIN;
    }
    pages.get(currentPage).add(new TVPEObject(20, null, x, y, x + width, y + height, false, text));
    nLeft = x;
    nTop = y;
    nBottom = y + height;
  }

  public double getNLeft()
  {
    return nLeft;
  }

  public double getNBottom()
  {
    return nBottom;
  }

  public void setNBottom(double bottom)
  {
    nBottom = bottom;
  }

  public double getNLeftMargin()
  {
    return MARGIN;
  }

  /** Writes the open document as a PDF; false when that fails. */
  public boolean writeDoc(String fileName)
  {
    try (PDDocument doc = new PDDocument())
    {
      doc.getDocumentInformation().setTitle(title);
      for (List<TVPEObject> objects : pages)
      {
        PDPage page = new PDPage(new PDRectangle(pt(PAGE_WIDTH), pt(PAGE_HEIGHT)));
        doc.addPage(page);
        try (PDPageContentStream cs = new PDPageContentStream(doc, page))
        {
          for (TVPEObject obj : objects)
            draw(cs, obj);
        }
      }
      doc.save(fileName);
      return true;
    }
    catch (IOException e)
    {
      lastError = 1;
      return false;
    }
  }

  private void draw(PDPageContentStream cs, TVPEObject obj) throws IOException
  {
    float x = pt(obj.getNLeft()), y = pt(PAGE_HEIGHT - obj.getNBottom());
    float w = pt(obj.getNRight() - obj.getNLeft()), h = pt(obj.getNBottom() - obj.getNTop());
    if (obj.bkgMode == 0)
    {
      cs.setNonStrokingColor(obj.bkgColor);
      cs.addRect(x, y, w, h);
      cs.fill();
      cs.setNonStrokingColor(Color.black);
    }
    if (obj.getKind() == 17)
    {
      cs.moveTo(pt(obj.left), pt(PAGE_HEIGHT - obj.top));
      cs.lineTo(pt(obj.right), pt(PAGE_HEIGHT - obj.bottom));
      cs.stroke();
    }
    if (obj.framed)
    {
      cs.addRect(x, y, w, h);
      cs.stroke();
    }
    if (!obj.getText().isEmpty())
    {
      cs.beginText();
      cs.setFont(FONT, FONT_SIZE);
      // Framed texts keep a small gap to the frame.
      cs.newLineAtOffset(pt(obj.getNLeft() + (obj.framed ? 0.1 : 0)), y + h - pt(cm(FONT.getBoundingBox().getUpperRightY())));
      cs.showText(obj.getText());
      cs.endText();
    }
  }

  /** Font units, at the font size used, in centimetres. */
  private static double cm(double fontUnits)
  {
    return fontUnits / 1000 * FONT_SIZE / 72 * 2.54;
  }

  private static float pt(double cm)
  {
    return (float)(cm / 2.54 * 72);
  }
}
