// A small working replacement for the commercial print-engine library, which can't be had here:
// an object of a template or of a document (kind 17 line, 19 frame, 20 text), in centimetres from
// the page's top-left corner. A template's object records the copies that dumpTemplate inserts.
package com.idealSoftware.vpe;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class TVPEObject
{
  private final int kind;
  final String name;
  // As given: a line runs from (left, top) to (right, bottom).
  final double left, top, right, bottom;
  final boolean framed;
  private final String text;
  int bkgMode = 1; // 0: solid in bkgColor, else transparent
  Color bkgColor = Color.white;
  private final List<TVPEObject> inserted = new ArrayList<>();
  private final List<Integer> insertedPageNos = new ArrayList<>();

  TVPEObject(int kind, String name, double left, double top, double right, double bottom, boolean framed, String text)
  {
    this.kind = kind;
    this.name = name;
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.framed = framed;
    this.text = text;
  }

  /** A copy with the given text and this object's background, recorded as inserted on pageNo. */
  TVPEObject insertCopy(String text, int pageNo)
  {
    TVPEObject copy = new TVPEObject(kind, name, left, top, right, bottom, framed, text);
    copy.bkgMode = bkgMode;
    copy.bkgColor = bkgColor;
    inserted.add(copy);
    insertedPageNos.add(pageNo);
    return copy;
  }

  public int getKind()
  {
    return kind;
  }

  public String getText()
  {
    return text;
  }

  public double getNLeft()
  {
    return Math.min(left, right);
  }

  public double getNTop()
  {
    return Math.min(top, bottom);
  }

  public double getNRight()
  {
    return Math.max(left, right);
  }

  public double getNBottom()
  {
    return Math.max(top, bottom);
  }

  public void setBkgMode(int mode)
  {
    bkgMode = mode;
  }

  public void setBkgColor(Color color)
  {
    bkgColor = color;
  }

  public int getInsertedVpeObjectCount()
  {
    return inserted.size();
  }

  public TVPEObject insertedVpeObject(int index)
  {
    return inserted.get(index);
  }

  public int insertedVpeObjectPageNo(int index)
  {
    return insertedPageNos.get(index);
  }
}
