package norvora.commonintake.facade.struct;

import norvora.util.type.DeepCloneable;

public class ApplicationFormIntakeApplications implements DeepCloneable {

  public String listDtls = "";

  public boolean singleInternalIntakeApplicationConfiguredInd = false;

  public long singleInternalIntakeApplicationTypeID = 0L;
}
