// Stands in for the platform's IntakeApplicationType: a kind of application form, its channel, scripts and programs, over its IntakeApplicationType row of the administration seed data.
package norvora.workspaceservices.intake.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.helper.Lifecycle;
import norvora.workspaceservices.codetable.impl.ApplicationChannelEntry;
import norvora.workspaceservices.localization.impl.LocalizableText;

@ImplementedBy(IntakeApplicationTypeImpl.class)
public interface IntakeApplicationType extends StandardEntity, Lifecycle<RECORDSTATUSEntry> {

  LocalizableText name();

  LocalizableText description();

  ApplicationChannelEntry getApplicationChannel();

  String getIntakeSchemaName();

  String getIntakeScriptID();

  String getSubmissionScriptID();

  /** The program types offered on this kind of form that are not cancelled. */
  List<ProgramType> listActiveProgramTypes();
}
