/*
 * Builds the business-object node for one application case admin record, identified by the ID set
 * on the builder before use. getRelativeBOs loads the record and returns two localizable-text
 * builders, one for its name text and one for its description text. getChildBOs loads the record
 * again and returns one evidence-link builder for each active case configuration evidence link.
 */
package norvora.commonintake.bom.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.commonintake.entity.impl.ApplicationCaseAdminAdapter;
import norvora.commonintake.entity.struct.ApplicationCaseAdminDtls;
import norvora.commonintake.impl.ApplicationCaseAdmin;
import norvora.commonintake.impl.ApplicationCaseAdminDAO;
import norvora.ctm.bom.common.impl.LocalizableTextEntityBOBuilder;
import norvora.ctm.bom.util.impl.AbstractBOBuilder;
import norvora.ctm.bom.util.impl.AbstractEntityBOBuilder;
import norvora.evidence.bom.impl.CaseConfigEvidenceLinkEntityBOBuilder;
import norvora.evidence.impl.CaseConfigurationEvidenceLink;
import norvora.evidence.impl.CaseConfigurationEvidenceLinkDAO;
import norvora.util.persistence.EntityAdapter;

import java.util.ArrayList;
import java.util.List;

public class ApplicationCaseAdminEntityBOBuilder
  extends
  AbstractEntityBOBuilder<Long, ApplicationCaseAdminDtls> {

  /**
   * Created once and shared by every instance of this builder; getEntityAdapter returns this same
   * object on each call.
   */
  private static final ApplicationCaseAdminAdapter adapter = new ApplicationCaseAdminAdapter();

  @Inject
  private ApplicationCaseAdminDAO applicationCaseAdminDAO;

  @Inject
  private CaseConfigurationEvidenceLinkDAO caseConfigurationEvidenceLinkDAO;

  /**
   * Providers let a separate builder be obtained for each related record, which then gets that
   * record's ID; both text builders come from this one provider.
   */
  @Inject
  private Provider<LocalizableTextEntityBOBuilder> localizableTextEntityBOProvider;

  @Inject
  private Provider<CaseConfigEvidenceLinkEntityBOBuilder> caseConfigEvidenceLinkEntityBOBuilderProvider;

  @Override
  public EntityAdapter<Long, ApplicationCaseAdminDtls> getEntityAdapter() {
    return adapter;
  }

  @Override
  public String getName() {
    return "ApplicationCaseAdmin";
  }

  @Override
  public List<AbstractBOBuilder> getRelativeBOs() {
    List<AbstractBOBuilder> relativeEntityBOs = new ArrayList<>();
    // getID() must already be set.
    final ApplicationCaseAdmin applicationCaseAdmin = applicationCaseAdminDAO
      .get(getID());

    // The name text builder is added first and the description text builder second, so the
    // returned list always holds exactly these two, in that order.
    final LocalizableTextEntityBOBuilder nameEntityBOBuilder = localizableTextEntityBOProvider
      .get();
    nameEntityBOBuilder.setID(applicationCaseAdmin.getNameLocalizableText()
      .getID());
    relativeEntityBOs.add(nameEntityBOBuilder);

    final LocalizableTextEntityBOBuilder descriptionEntityBOBuilder = localizableTextEntityBOProvider
      .get();
    descriptionEntityBOBuilder.setID(applicationCaseAdmin
      .getDescriptionLocalizableText().getID());
    relativeEntityBOs.add(descriptionEntityBOBuilder);

    return relativeEntityBOs;
  }

  @Override
  public List<AbstractBOBuilder> getChildBOs() {
    List<AbstractBOBuilder> childEntityBOs = new ArrayList<>();
    // The record is fetched by ID in this method as well, so the two list methods can be called in
    // either order once the ID is set.
    final ApplicationCaseAdmin applicationCaseAdmin = applicationCaseAdminDAO
      .get(getID());

    // No evidence nature is passed here, unlike ApplicationCaseBOM's dependency lookup, so active
    // links of any nature become children; if there are none, the returned list is empty.
    final List<CaseConfigurationEvidenceLink> caseConfigurationEvidenceLinkList = caseConfigurationEvidenceLinkDAO
      .listActive(applicationCaseAdmin);

    for (CaseConfigurationEvidenceLink caseConfigurationEvidenceLink : caseConfigurationEvidenceLinkList) {
      CaseConfigEvidenceLinkEntityBOBuilder caseConfigEvidenceLinkEntityBOBuilder = caseConfigEvidenceLinkEntityBOBuilderProvider
        .get();
      caseConfigEvidenceLinkEntityBOBuilder
        .setID(caseConfigurationEvidenceLink.getID());
      childEntityBOs.add(caseConfigEvidenceLinkEntityBOBuilder);
    }
    return childEntityBOs;
  }
}
