// A small working replacement for the commercial print-engine library, which can't be had here:
// a template read from this project's plain text format (see README.md), with its pages, objects,
// data sources and the fields' current values.
package com.idealSoftware.vpe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TVPETemplate
{
  final List<TVPETemplatePage> pages = new ArrayList<>();
  private final List<TVPEDataSource> sources = new ArrayList<>();

  /** Throws when a line is no record of the format, or a record is incomplete or out of place. */
  TVPETemplate(List<String> lines) throws IOException
  {
    for (String line : lines)
    {
      String[] r = line.split(" ", line.startsWith("source ") ? 4 : line.startsWith("field ") ? 3 : 9);
      switch (r[0])
      {
        case "page":
          pages.add(new TVPETemplatePage(r));
          break;
        case "source":
          sources.add(new TVPEDataSource(r[1], r[2], r[3]));
          break;
        case "field":
          sources.get(sources.size() - 1).fields.add(new TVPEField(r[1], r[2]));
          break;
        case "obj":
          pages.get(pages.size() - 1).objects.add(new TVPEObject(Integer.parseInt(r[1]), r[2], Double.parseDouble(r[3]),
            Double.parseDouble(r[4]), Double.parseDouble(r[5]), Double.parseDouble(r[6]), r[7].equals("1"), r.length > 8 ? r[8] : ""));
          break;
        default:
          throw new IOException("Not a template record: " + line);
      }
    }
    if (pages.isEmpty())
      throw new IOException("The template has no page");
  }

  /** Each reference {prefix.field} in text replaced by that field's value. */
  String fill(String text)
  {
    for (TVPEDataSource source : sources)
      for (TVPEField field : source.fields)
        text = text.replace("{" + source.getPrefix() + "." + field.getName() + "}", field.value);
    return text;
  }

  public void setFieldAsString(String dataSourceName, String fieldName, String value)
  {
    for (TVPEDataSource source : sources)
      for (TVPEField field : source.fields)
        if (source.getFileName().equals(dataSourceName) && field.getName().equals(fieldName))
          field.value = value;
  }

  public TVPEObject findVpeObject(String name)
  {
    for (TVPETemplatePage page : pages)
      for (TVPEObject obj : page.objects)
        if (name.equals(obj.name))
          return obj;
    return null;
  }

  public int getPageCount()
  {
    return pages.size();
  }

  public TVPETemplatePage pageObject(int index)
  {
    return pages.get(index);
  }

  public int getDataSourceCount()
  {
    return sources.size();
  }

  public TVPEDataSource dataSourceObject(int index)
  {
    return sources.get(index);
  }
}
