/*
 * Builds the XML DOM for a dashboard pod that lists application cases, sorted by application date
 * and capped at a configured number of rows. createPod creates the pod shell, fetches the cases
 * through the application-case facade, sorts them oldest first and passes them to
 * constructApplicationCasesList. That method returns a one-column message list when there are no
 * cases, or otherwise a three-column list of linked reference, clients and date. createPod sets
 * the document and PodUtils fields before building the list because the list builder reads both,
 * so that order must hold.
 */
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

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Common Intake List of My Applications POD Loader class.
 *
 */
public class MyApplicationsPodLoader extends PodLoader {

  /**
   * Resource bundle name, given to PodUtils and set as the text resource of both the pod and the
   * list so the key constants below resolve against it.
   */
  protected static final String propertiesFile =
    "commonintake.i18n.MyApplicationsPod";

  /**
   * Used both as the pod title key and as the label of the pod's home-page link.
   */
  protected static final String podTitle = "MyApplications.Pod.Title";

  protected static final String noItemsToDisplay =
    "MyApplications.List.NoItems";

  protected static final String referenceNumberColumnTitle =
    "MyApplications.List.Col.ReferenceNumber.Title";

  protected static final String clientColumnTitle =
    "MyApplications.List.Col.Client.Title";

  protected static final String applicationDateColumnTitle =
    "MyApplications.List.Col.ReferenceDate.Title";

  protected static final String podTitleLink =
    "CommonIntake_listApplicationCaseByOwnerPage.do";

  /**
   * Target page of each reference-number link; the row's case ID is passed under
   * ApplicationHomePageParameter.
   */
  protected static final String applicationHomePage =
    "CommonIntake_applicationCaseHomePage.do";

  protected static final String ApplicationHomePageParameter = "caseID";

  /**
   * Holds the document of the latest createPod call; constructApplicationCasesList reads it
   * instead of taking it as a parameter.
   */
  protected Document document;

  protected PodUtils podUtils;

  /**
   * No checked exception leaves this method: AppException and InformationalException from the
   * facade or the list builder are rethrown wrapped in AppRuntimeException.
   */
  @Override
  /**
   * Returns a node that contains the content required to construct a pod
   */
  public Node createPod(Document document, Map<String, Object> contexts) {

    podUtils = new PodUtils(document, propertiesFile);
    this.document = document;

    // Construct the pod
    PodBuilder pod = PodBuilder.newPod(document, PODTYPE.MYAPPLICATIONCASES);
    pod.setTitle(podTitle);
    pod.setTextResource(propertiesFile);
    pod.addHomePageLink(podTitle, podTitleLink);

    // Add the listdata to the pod

    BorderLayoutBuilder borderLayout = BorderLayoutBuilder.newInstance(
      document);

    Node centerElement = borderLayout.addComponent(
      BorderLayoutBuilder.Constraint.Center);

    MyApplicationsList list = new MyApplicationsList();
    // The sort happens before rows are built because the builder shows only the first maxListSize
    // entries; with the ascending comparator these are the earliest application dates.
    try {
      // Retrieve the list of application cases from the database
      list = ApplicationCaseFactory.newInstance().listMyApplications();

      // sort the items
      Collections.sort(list.dtls, new ApplicationCaseComparator());
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }

    // The list goes inside a "single-list" data element, which goes into the border layout's
    // center slot; the layout root then becomes the pod content with the "border-layout" style.
    org.w3c.dom.Element listData = (org.w3c.dom.Element) borderLayout
      .createDataElementAsStyle("single-list");
    Node listNode = null;
    try {
      listNode = constructApplicationCasesList(list);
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
   * Takes its document and PodUtils from the fields set by createPod and returns the root of a
   * list widget whose shape depends on whether any cases came back.
   */
  private Node constructApplicationCasesList(MyApplicationsList list)
    throws InformationalException {

    PodListBuilder listBuilder = null;
    int taskCount = list.dtls.size();

    // The row cap comes from the configuration property behind ENV_MYCASEAUDITS_MAX;
    // Integer.parseInt throws NumberFormatException if it is absent or not an integer.
    String maxCaseListSize = Configuration
      .getProperty(EnvVars.ENV_MYCASEAUDITS_MAX);
    int maxListSize = Integer.parseInt(maxCaseListSize);

    // Widths split 40/34/26 across reference, clients and date, totalling 100.
    final int column1Width = 40, column2Width = 34, column3Width = 26;
    final int column3 = 3;

    // If there are no items to display
    if (taskCount == 0) {

      // Add that singular title and message information to the list.
      listBuilder = PodListBuilder.createList(1, document);
      // Empty case: a one-column list with a single row holding the localized no-items message,
      // with no titles or widths.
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

      listBuilder.setStyle("list-body-layout");
      listBuilder.setCssClass("pod-list");
      listBuilder.setId(PODTYPE.MYAPPLICATIONCASES);
      // Records the full case count, not the rows drawn: with 25 cases and a cap of 10, ten rows
      // are added but 25 is recorded.
      listBuilder.setFullListSize(taskCount);
      listBuilder.setTextResource(propertiesFile);

      // Add column titles:
      listBuilder.addColumnTitle(1, podUtils.createColumn(
        referenceNumberColumnTitle));
      listBuilder.addColumnTitle(2, podUtils.createColumn(clientColumnTitle));
      listBuilder.addColumnTitle(3, podUtils.createColumn(
        applicationDateColumnTitle));

      // Stops at the smaller of list size and cap; rows are 1-based, so element i lands in row i +
      // 1.
      for (int i = 0; i < list.dtls.size() && i < maxListSize; i++) {

        MyApplications applications = list.dtls.get(i);

        listBuilder.addRow();

        // Add the application case reference number
        listBuilder.addEntry(1, i + 1, podUtils.createLink(
          applications.caseReference, applicationHomePage,
          ApplicationHomePageParameter, Long.toString(applications.caseID)));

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

  /**
   * Simple comparator to sort the application cases list by the applicationDate
   */
  protected class ApplicationCaseComparator
    implements Comparator<MyApplications> {

    /**
     * Orders ascending by applicationDate; every item needs a non-null applicationDate for
     * compareTo to succeed.
     */
    public int compare(MyApplications o1, MyApplications o2) {
      return o1.applicationDate.compareTo(o2.applicationDate);
    }
  }
}
