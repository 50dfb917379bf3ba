// Stands in for the platform's PersonMatchBOMModule: the Guice module of person matching that the module installs; nothing of it is bound here.
package norvora.personmatch.bom.impl;

import com.google.inject.AbstractModule;

public class PersonMatchBOMModule extends AbstractModule {

  @Override
  protected void configure() {
  }
}
