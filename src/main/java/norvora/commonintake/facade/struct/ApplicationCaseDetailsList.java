/*
 * Holds the application case rows together with six boolean indicators, all false by default. The
 * row list is created empty, so an unfilled instance reports no rows and no flag set.
 */
package norvora.commonintake.facade.struct;

import norvora.util.dataaccess.NorvoraValueList;
import norvora.util.type.DeepCloneable;

public class ApplicationCaseDetailsList implements DeepCloneable {

  public boolean displayNewFormLinkInd = false;

  public boolean displayNewLinkInd = false;

  public NorvoraValueList<ApplicationCaseDetails> dtls = new NorvoraValueList<>(ApplicationCaseDetails.class);

  public boolean expiryDateOnlyInd = false;

  public boolean programsExpiryDateExistInd = false;

  public boolean programsExpiryDateNotExistInd = false;

  public boolean programsOnlyInd = false;
}
