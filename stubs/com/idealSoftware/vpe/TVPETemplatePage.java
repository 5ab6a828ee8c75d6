// A small working replacement for the commercial print-engine library, which can't be had here:
// a page of a template, read from its "page" record, and the objects placed on it.
package com.idealSoftware.vpe;

import java.util.ArrayList;
import java.util.List;

public class TVPETemplatePage
{
  private final double pageWidth;
  private final double pageHeight;
  private final int orientation;
  private final int paperBin;
  private final double leftMargin;
  private final double topMargin;
  private final double rightMargin;
  private final double bottomMargin;
  final List<TVPEObject> objects = new ArrayList<>();

  /** r: "page", width, height, orientation, paper bin, then the left, top, right and bottom margins. */
  TVPETemplatePage(String[] r)
  {
    pageWidth = Double.parseDouble(r[1]);
    pageHeight = Double.parseDouble(r[2]);
    orientation = Integer.parseInt(r[3]);
    paperBin = Integer.parseInt(r[4]);
    leftMargin = Double.parseDouble(r[5]);
    topMargin = Double.parseDouble(r[6]);
    rightMargin = Double.parseDouble(r[7]);
    bottomMargin = Double.parseDouble(r[8]);
  }

  public double getPageWidth()
  {
    return pageWidth;
  }

  public double getPageHeight()
  {
    return pageHeight;
  }

  public int getOrientation()
  {
    return orientation;
  }

  public int getPaperBin()
  {
    return paperBin;
  }

  public double getNLeftMargin()
  {
    return leftMargin;
  }

  public double getNTopMargin()
  {
    return topMargin;
  }

  public double getNRightMargin()
  {
    return rightMargin;
  }

  public double getNBottomMargin()
  {
    return bottomMargin;
  }

  public int getVpeObjectCount()
  {
    return objects.size();
  }

  public TVPEObject vpeObject(int index)
  {
    return objects.get(index);
  }
}
