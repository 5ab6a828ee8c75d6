// A small working replacement for the commercial print-engine library, which can't be had here:
// a field of a template's data source, with the value that the template's texts show for it.
package com.idealSoftware.vpe;

public class TVPEField
{
  private final String name;
  private final String description;
  String value = "";

  TVPEField(String name, String description)
  {
    this.name = name;
    this.description = description;
  }

  public String getName()
  {
    return name;
  }

  public String getDescription()
  {
    return description;
  }
}
