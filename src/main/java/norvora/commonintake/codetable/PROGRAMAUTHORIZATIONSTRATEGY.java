package norvora.commonintake.codetable;

/** Codes of the program authorization strategy code table. */
public final class PROGRAMAUTHORIZATIONSTRATEGY {

  public static final String TABLENAME = "ProgramAuthorizationStrategy";

  public static final String APPLICATION = "PAS1";

  public static final String PROGRAM = "PAS2";

  private PROGRAMAUTHORIZATIONSTRATEGY() {
  }
}
