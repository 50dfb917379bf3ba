// Stands in for the platform's ClientURI: a client page name with its parameters, written out as a page link.
package norvora.piwrapper.impl;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ClientURI {

  private final String pageID;

  private final Map<String, String> params = new LinkedHashMap<>();

  public ClientURI(final String pageID) {
    this.pageID = pageID;
  }

  public ClientURI(final String pageID, final Map<String, String> params) {
    this(pageID);
    this.params.putAll(params);
  }

  /** Adds a parameter, or replaces the value of one already given. */
  public void appendParam(final String name, final String value) {
    params.put(name, value);
  }

  /** The page name and its parameters, as the client's own links name a page. */
  public String getInternalURI() {
    return pageID + query();
  }

  /** The address of the page as the web client serves it. */
  public String getURI() {
    return pageID + "Page.do" + query();
  }

  /** The link, as the host writes out a returned page link. */
  @Override
  public String toString() {
    return getInternalURI();
  }

  private String query() {
    final StringBuilder query = new StringBuilder();
    for (final Map.Entry<String, String> param : params.entrySet()) {
      query.append(query.length() == 0 ? '?' : '&').append(param.getKey()).append('=')
        .append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
    }
    return query.toString();
  }
}
