/*
 * Registers ApplicationCaseBOM as a member of Guice multibound sets for six BOM interfaces:
 * read-and-upsert, informational, security, delete, dependent and existence. Code that injects a
 * Set of any of these interfaces therefore gets this BOM among the set's members.
 */
package norvora.commonintake.bom.impl;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.Multibinder;

import norvora.util.ctm.bom.DeleteBOM;
import norvora.util.ctm.bom.DependentBOM;
import norvora.util.ctm.bom.ExistenceBOM;
import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.SecurityBOM;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Registers the Common Intake BOMs as implementations of the various BOM
 * interfaces.
 */

@AccessLevel(AccessLevelType.RESTRICTED)
public class CommonIntakeBOMModule extends AbstractModule {

  @Override
  protected void configure() {

    // Calling newSetBinder with the same interface in other modules adds to this same set rather
    // than replacing it, so other BOMs can be registered alongside this one.
    final Multibinder<ReadAndUpsertBOM> readAndUpsertBOMBinder = Multibinder
      .newSetBinder(binder(), ReadAndUpsertBOM.class);
    // The binding has no scope, so Guice builds the ApplicationCaseBOM instance for this set on
    // each injection of the set.
    readAndUpsertBOMBinder.addBinding().to(ApplicationCaseBOM.class);

    final Multibinder<InformationalBOM> informationalBOMBinder = Multibinder
      .newSetBinder(binder(), InformationalBOM.class);
    informationalBOMBinder.addBinding().to(ApplicationCaseBOM.class);

    final Multibinder<SecurityBOM> securityBOMBinder = Multibinder
      .newSetBinder(binder(), SecurityBOM.class);
    securityBOMBinder.addBinding().to(ApplicationCaseBOM.class);

    final Multibinder<DeleteBOM> deleteBOMBinder = Multibinder
      .newSetBinder(binder(), DeleteBOM.class);
    deleteBOMBinder.addBinding().to(ApplicationCaseBOM.class);

    final Multibinder<DependentBOM> dependentBOMBinder = Multibinder
      .newSetBinder(binder(), DependentBOM.class);
    dependentBOMBinder.addBinding().to(ApplicationCaseBOM.class);

    final Multibinder<ExistenceBOM> existenceBOMBinder = Multibinder
      .newSetBinder(binder(), ExistenceBOM.class);
    existenceBOMBinder.addBinding().to(ApplicationCaseBOM.class);
  }
}
