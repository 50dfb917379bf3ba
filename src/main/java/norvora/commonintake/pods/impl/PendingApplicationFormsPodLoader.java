/*
 * Builds the XML DOM for a dashboard pod listing the in-progress application forms returned by the
 * application-form facade. createPod creates the pod shell, fetches the forms and passes them to
 * constructInprogressApplicationFormList. That method yields a one-column no-items message when
 * the list is empty, or otherwise a three-column list of reference, client name and start date,
 * capped at a configured count. Rows keep the facade's order, since nothing sorts them. createPod
 * must set the document and PodUtils fields before the list is built because the list builder
 * reads them.
 */
package norvora.commonintake.pods.impl;

import norvora.cefwidgets.docbuilder.impl.BorderLayoutBuilder;
import norvora.cefwidgets.docbuilder.impl.PodBuilder;
import norvora.cefwidgets.docbuilder.impl.PodListBuilder;
import norvora.cefwidgets.pods.pod.impl.PodLoader;
import norvora.cefwidgets.utilities.impl.RendererConfig;
import norvora.codetable.PODTYPE;
import norvora.commonintake.facade.fact.ApplicationFormFactory;
import norvora.commonintake.facade.struct.ApplicationFormDetails;
import norvora.commonintake.facade.struct.ApplicationFormDetailsList;
import norvora.core.impl.EnvVars;
import norvora.core.sl.pods.impl.PodUtils;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.resources.Locale;
import norvora.util.type.Date;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Pending Application Forms POD Loader class.
 *
 */
public class PendingApplicationFormsPodLoader extends PodLoader {

  /**
   * Bundle name given to PodUtils and set as the text resource of the pod and the list so the key
   * constants resolve against it.
   */
  protected static final String propertiesFile =
    "commonintake.i18n.PendingApplicationFormsPod";

  /**
   * Serves both as the pod title key and as the label of the home-page link to podTitleLink.
   */
  protected static final String podTitle = "PendingApplicationFormsPod.Pod.Title";

  protected static final String noItemsToDisplay =
    "PendingApplicationFormsPod.List.NoItems";

  protected static final String referenceNumberColumnTitle =
    "PendingApplicationFormsPod.List.Col.ReferenceNumber.Title";

  protected static final String clientColumnTitle =
    "PendingApplicationFormsPod.List.Col.Client.Title";

  protected static final String applicationFormDateColumnTitle =
    "PendingApplicationFormsPod.List.Col.ReferenceDate.Title";

  protected static final String podTitleLink =
    "CommonIntake_listInProgressApplicationFormByOwnerPage.do";

  protected static final String applicationFormHomePage =
    "CommonIntake_resumeApplicationFormPage.do";

  protected static final String applicationFormHomePageParameter = "applicationFormID";

  /**
   * Holds the document of the latest createPod call; the list builder reads it rather than taking
   * it as a parameter.
   */
  protected Document document;

  protected PodUtils podUtils;

  /**
   * No checked exception leaves this method: facade and list-building failures are rethrown
   * wrapped in AppRuntimeException.
   */
  @Override
  /**
   * Returns a node that contains the content required to construct a pod
   */
  public Node createPod(Document document, Map<String, Object> contexts) {

    podUtils = new PodUtils(document, propertiesFile);
    this.document = document;

    // Construct the pod
    PodBuilder pod = PodBuilder.newPod(document, PODTYPE.PENDINGAPPLICATIONFORMS);
    pod.setTitle(podTitle);
    pod.setTextResource(propertiesFile);
    pod.addHomePageLink(podTitle, podTitleLink);

    // Add the listdata to the pod

    BorderLayoutBuilder borderLayout = BorderLayoutBuilder.newInstance(
      document);

    Node centerElement = borderLayout.addComponent(
      BorderLayoutBuilder.Constraint.Center);

    ApplicationFormDetailsList formDetailsList = new ApplicationFormDetailsList();
    // Forms are used in the order the facade returns them; no sort runs before the row cap, so
    // that order decides which forms are shown.
    try {
      // Retrieve the list of in-progress application forms
      formDetailsList = ApplicationFormFactory.newInstance().listMyInprogressApplicationsForm();
     } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }

    org.w3c.dom.Element listData = (org.w3c.dom.Element) borderLayout
      .createDataElementAsStyle("single-list");
    Node listNode = null;
    // Each exception type the list builder declares is caught and rethrown wrapped in a new
    // AppRuntimeException, including an AppRuntimeException raised inside it.
    try {
      listNode = constructInprogressApplicationFormList(formDetailsList);
    } catch (DatabaseException e) {
      throw new AppRuntimeException(e);
    } catch (AppRuntimeException e) {
      throw new AppRuntimeException(e);
    }catch (AppException e) {
        throw new AppRuntimeException(e);
    }catch (InformationalException e) {
        throw new AppRuntimeException(e);
    }

    // The list node goes into a "single-list" data element placed in the border layout's center
    // slot, and the layout root becomes the pod content with the "border-layout" style.
    listData.appendChild(listNode);

    centerElement.appendChild(listData);

    RendererConfig rc = new RendererConfig(RendererConfig.RendererConfigType.STYLE,
      "border-layout");
    pod.addContent(borderLayout.getWidgetRootNode(), rc);

    return pod.getWidgetRootNode();
  }

  /**
   * Reads document and podUtils from the fields set by createPod and returns the root of a list
   * widget whose shape depends on whether any forms came back.
   */
  private Node constructInprogressApplicationFormList(ApplicationFormDetailsList formDetailsList)
    throws DatabaseException, AppRuntimeException, AppException, InformationalException{

    PodListBuilder listBuilder = null;
    int taskCount = formDetailsList.dtls.size();

    // The row cap reuses the configuration property behind ENV_MYCASEAUDITS_MAX; Integer.parseInt
    // throws NumberFormatException if it is missing or not an integer.
    String maxCaseListSize = Configuration
      .getProperty(EnvVars.ENV_MYCASEAUDITS_MAX);
    int maxListSize = Integer.parseInt(maxCaseListSize);

    // Widths split 40/34/26 across reference, client and date, totalling 100.
    final int column1Width = 40, column2Width = 34, column3Width = 26;
    final int column3 = 3;

    // If there are no items to display
    if (taskCount == 0) {

      // Add that singular title and message information to the list.
      listBuilder = PodListBuilder.createList(1, document);
      // Empty case: one column and one row holding the localized no-items message, with no titles.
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
      listBuilder.setId(PODTYPE.PENDINGAPPLICATIONFORMS);
      // Records the full form count, not the rows drawn: 30 forms with a cap of 10 give 10 rows
      // but a full size of 30.
      listBuilder.setFullListSize(taskCount);
      listBuilder.setTextResource(propertiesFile);

      // Add column titles:
      listBuilder.addColumnTitle(1, podUtils.createColumn(
        referenceNumberColumnTitle));
      listBuilder.addColumnTitle(2, podUtils.createColumn(clientColumnTitle));
      listBuilder.addColumnTitle(3, podUtils.createColumn(
        applicationFormDateColumnTitle));

      // Loops to the smaller of list size and cap; entries use 1-based rows, so form i lands in
      // row i + 1.
      for (int i = 0; i < formDetailsList.dtls.size() && i < maxListSize; i++) {

        ApplicationFormDetails formDetails = formDetailsList.dtls.get(i);

        // The start date-time is wrapped in a Date so Locale.getFormattedDate can format it for
        // the SVR_DATE cell in column three.
        Date date = new Date(formDetails.fromDateTime);

        listBuilder.addRow();

        // Add the application form reference
        listBuilder.addEntry(1, i + 1, formDetails.applicationReference);

        // Add the client's name
        listBuilder.addEntry(2, i + 1, formDetails.clientName);

          // Add the application form start date
        listBuilder.addEntry(3, i + 1, podUtils.createCell("SVR_DATE", Locale
          .getFormattedDate(date,
            "yyyyMMdd'T'HHmmss")));
      }
    }
    return listBuilder.getWidgetRootNode();
  }
}
