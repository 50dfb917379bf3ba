// Stands in for the platform's struct AdviceContextDtls: the columns of table AdviceContext, the context in which the advisor gives advice on a page.
package norvora.advisor.entity.struct;

import norvora.util.type.DeepCloneable;

public class AdviceContextDtls implements DeepCloneable {

  public long adviceContextID = 0L;

  /** The page parameters that the context applies to, such as caseID=101. */
  public String parameters = "";

  /** The page that the context applies to. */
  public String pageName = "";
}
