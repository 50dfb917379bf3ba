// Stands in for the platform's struct NotificationDtls: the columns of table Notification.
package norvora.core.struct;

import norvora.util.type.DeepCloneable;

public class NotificationDtls implements DeepCloneable {

  public long caseID = 0L;

  public String comments = "";

  public long notificationID = 0L;

  public long orgObjectLinkID = 0L;

  public String subject = "";

  public String taskDefinitionID = "";
}
