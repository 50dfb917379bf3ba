// Stands in for the platform's own Guice bindings: the maps of platform implementations that the module's classes are injected with, and the platform's own event listeners.
package norvora.util.internal;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;
import com.google.inject.multibindings.Multibinder;

import norvora.casepcr.calculations.impl.CasePCRChart;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.evidence.impl.EvidenceTypeNature;
import norvora.workspaceservices.applicationprocessing.impl.SubmitApplicationEvents;
import norvora.workspaceservices.intake.impl.ApplicationSubmissionListener;

public final class PlatformModule extends AbstractModule {

  @Override
  protected void configure() {
    MapBinder.newMapBinder(binder(), EVIDENCENATUREEntry.class, EvidenceTypeNature.class)
      .addBinding(EVIDENCENATUREEntry.DYNAMIC).to(EvidenceTypeNature.class);
    // No product category has a case review chart of its own on the stand-in platform.
    MapBinder.newMapBinder(binder(), PRODUCTCATEGORYEntry.class, CasePCRChart.class);
    Multibinder.newSetBinder(binder(), SubmitApplicationEvents.class).addBinding()
      .to(ApplicationSubmissionListener.class);
  }
}
