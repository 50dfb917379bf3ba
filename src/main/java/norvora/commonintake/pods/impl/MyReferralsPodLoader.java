package norvora.commonintake.pods.impl;

import norvora.cefwidgets.docbuilder.impl.BorderLayoutBuilder;
import norvora.cefwidgets.docbuilder.impl.PodBuilder;
import norvora.cefwidgets.docbuilder.impl.PodListBuilder;
import norvora.cefwidgets.pods.pod.impl.PodLoader;
import norvora.cefwidgets.utilities.impl.RendererConfig;
import norvora.codetable.PODTYPE;
import norvora.commonintake.facade.fact.ApplicationCaseFactory;
import norvora.commonintake.facade.struct.MyApplications;
import norvora.commonintake.facade.struct.MyApplicationsList;
import norvora.core.impl.EnvVars;
import norvora.core.sl.pods.impl.PodUtils;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.resources.Locale;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Common Intake List of My Referrals POD Loader class.
 *
 */
public class MyReferralsPodLoader extends PodLoader {

  /** properties file name */
  protected static final String propertiesFile =
    "commonintake.i18n.MyReferralsPod";

  /** Pod Title */
  protected static final String podTitle = "MyReferrals.Pod.Title";

  /** No referrals found text */
  protected static final String noItemsToDisplay =
    "MyReferrals.List.NoItems";

  /** "Reference Number" column text */
  protected static final String referenceNumberColumnTitle =
    "MyReferrals.List.Col.ReferenceNumber.Title";

  /** Client Name column text */
  protected static final String clientColumnTitle =
    "MyReferrals.List.Col.Client.Title";

  /** Referral date column text */
  protected static final String refererralDateColumnTitle =
    "MyReferrals.List.Col.ReferenceDate.Title";

  /** The page to display when pod top level title link is followed */
  protected static final String podTitleLink =
    "CommonIntake_listReferralCaseByOwnerPage.do";

  /** The page to display the referral case details */
  protected static final String referralHomePage =
    "CommonIntake_applicationCaseHomePage.do";

  /** parameter passed onto referral page */
  protected static final String referralHomePageParameter = "caseID";

  /** Document */
  protected Document document;

  /** Utilities class to create various cef elements*/
  protected PodUtils podUtils;

  /**
   * Builds the pod as a three-column list of the user's referral cases, in the order
   * listMyReferrals returns them, cut to the configured maximum. Checked exceptions are rethrown
   * as AppRuntimeException because this override declares none.
   */
  @Override
  /**
   * Returns a node that contains the content required to construct a pod
   */
  public Node createPod(Document document, Map<String, Object> contexts) {

    // Both fields must be set here, before constructReferallsList runs, because that method reads
    // them instead of taking them as arguments.
    podUtils = new PodUtils(document, propertiesFile);
    this.document = document;

    // Construct the pod
    PodBuilder pod = PodBuilder.newPod(document, PODTYPE.MYREFERRALS);
    pod.setTitle(podTitle);
    pod.setTextResource(propertiesFile);
    pod.addHomePageLink(podTitle, podTitleLink);

    // Build the pod contents
    BorderLayoutBuilder borderLayout = BorderLayoutBuilder.newInstance(
      document);

    Node centerElement = borderLayout.addComponent(
      BorderLayoutBuilder.Constraint.Center);

    MyApplicationsList list = new MyApplicationsList();
    // No sort is applied, so the row cap keeps whichever referrals come first in the returned
    // order.
    try {
      // Retrieve the list of my referrals cases from the database
      list = ApplicationCaseFactory.newInstance().listMyReferrals();
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }

    org.w3c.dom.Element listData = (org.w3c.dom.Element) borderLayout
      .createDataElementAsStyle("single-list");
    Node listNode = null;
    try {
      listNode = constructReferallsList(list);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }

    listData.appendChild(listNode);

    centerElement.appendChild(listData);

    RendererConfig rc = new RendererConfig(RendererConfig.RendererConfigType.STYLE,
      "border-layout");
    pod.addContent(borderLayout.getWidgetRootNode(), rc);

    return pod.getWidgetRootNode();
  }

  /**
   * Constructs My Referrals List
   *
   * @param list
   * @throws InformationalException
   */
  private Node constructReferallsList(MyApplicationsList list)
    throws InformationalException {

    PodListBuilder listBuilder = null;
    // A count of zero selects the one-column no-items message instead of the three-column list.
    int taskCount = list.dtls.size();

    String maxCaseListSize = Configuration
      .getProperty(EnvVars.ENV_MYCASEAUDITS_MAX);
    // This uses the same ENV_MYCASEAUDITS_MAX cap as the other pods. The property must hold an
    // integer, or parseInt throws NumberFormatException. A value of zero or less leaves only the
    // column titles.
    int maxListSize = Integer.parseInt(maxCaseListSize);

    // The three widths add up to 100.
    final int column1Width = 40, column2Width = 34, column3Width = 26;
    final int column3 = 3;

    // If there are no items to display
    if (taskCount == 0) {

      // Add that singular title and message information to the list.
      listBuilder = PodListBuilder.createList(1, document);
      listBuilder.setTextResource(propertiesFile);
      listBuilder.addRow();
      listBuilder.addEntry(1, 1, podUtils.createColumn(noItemsToDisplay));

    } else {

      // Otherwise, continue with more complex list.
      listBuilder = PodListBuilder.createList(column3, document);

      // Define widths for columns one, two and three respectively.
      listBuilder.setColumnWidth(1, column1Width);
      listBuilder.setColumnWidth(2, column2Width);
      listBuilder.setColumnWidth(3, column3Width);

      // build list
      listBuilder.setStyle("list-body-layout");
      listBuilder.setCssClass("pod-list");
      listBuilder.setId(PODTYPE.MYREFERRALS);
      // This gets the full count, not the capped one. With 25 referrals and a cap of 10, 10 rows
      // are shown while 25 is reported.
      listBuilder.setFullListSize(taskCount);
      listBuilder.setTextResource(propertiesFile);

      // Add column titles:
      listBuilder.addColumnTitle(1, podUtils.createColumn(
        referenceNumberColumnTitle));
      listBuilder.addColumnTitle(2, podUtils.createColumn(clientColumnTitle));
      listBuilder.addColumnTitle(3, podUtils.createColumn(
        refererralDateColumnTitle));

      // Stops at whichever is smaller, the list size or the cap. Entries take 1-based row indexes,
      // hence i + 1.
      for (int i = 0; i < list.dtls.size() && i < maxListSize; i++) {

        MyApplications applications = list.dtls.get(i);

        listBuilder.addRow();

        // Add the referral case reference number
        listBuilder.addEntry(1, i + 1, podUtils.createLink(
          applications.caseReference, referralHomePage, referralHomePageParameter,
          Long.toString(applications.caseID)));

        // Add the clients of the case
        listBuilder.addEntry(2, i + 1, applications.caseClients);

        // Add the application date
        listBuilder.addEntry(3, i + 1, podUtils.createCell("SVR_DATE", Locale
          .getFormattedDate(applications.applicationDate,
            "yyyyMMdd'T'HHmmss")));
      }
    }
    return listBuilder.getWidgetRootNode();
  }
}
