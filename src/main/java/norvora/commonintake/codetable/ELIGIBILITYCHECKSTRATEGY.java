package norvora.commonintake.codetable;

/** Codes of the eligibility check strategy code table. */
public final class ELIGIBILITYCHECKSTRATEGY {

  public static final String TABLENAME = "EligibilityCheckStrategy";

  public static final String ALLPROGRAMS = "ECS1";

  public static final String PROGRAMSAPPLIEDFORONLY = "ECS2";

  public static final String USERCHOICE = "ECS3";

  private ELIGIBILITYCHECKSTRATEGY() {
  }
}
