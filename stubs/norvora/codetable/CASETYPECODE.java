// Stands in for the platform's code table CASETYPECODE: its name and the codes the module uses.
package norvora.codetable;

public final class CASETYPECODE {

  public static final String TABLENAME = "CaseTypeCode";

  // Fixed by the SQL of the module's ApplicationCase entity.
  public static final String APPLICATION_CASE = "CT10201";

  public static final String INTEGRATEDCASE = "CT1";

  public static final String PRODUCTDELIVERY = "CT2";

  public static final String OUTCOME_PLAN = "CT3";

  public static final String PARTICIPANTDATACASE = "CT4";

  private CASETYPECODE() {
  }
}
