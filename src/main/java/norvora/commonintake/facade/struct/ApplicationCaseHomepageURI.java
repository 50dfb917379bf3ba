/*
 * Wraps one homepage URI string, empty until set.
 */
package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationCaseHomepageURI implements DeepCloneable {

  public String homepageURI = "";
}
