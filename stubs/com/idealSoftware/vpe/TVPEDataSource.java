// A small working replacement for the commercial print-engine library, which can't be had here:
// a data source of a template, holding its fields.
package com.idealSoftware.vpe;

import java.util.ArrayList;
import java.util.List;

public class TVPEDataSource
{
  private final String fileName;
  private final String prefix;
  private final String description;
  final List<TVPEField> fields = new ArrayList<>();

  TVPEDataSource(String fileName, String prefix, String description)
  {
    this.fileName = fileName;
    this.prefix = prefix;
    this.description = description;
  }

  public String getFileName()
  {
    return fileName;
  }

  public String getPrefix()
  {
    return prefix;
  }

  public String getDescription()
  {
    return description;
  }

  public int getFieldCount()
  {
    return fields.size();
  }

  public TVPEField fieldObject(int index)
  {
    return fields.get(index);
  }
}
