/*
 * Adds this package's classes to two string-keyed Guice map bindings, one for search targets and
 * one for description resolvers.
 */
package norvora.commonintake.smartnavigator.impl;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;

import norvora.codetable.SEARCHTARGET;
import norvora.smartnavigator.core.util.CaseTypeDescriptionResolver;
import norvora.smartnavigator.target.TargetObjectSearch;

public class Module extends AbstractModule {

  @Override
  protected void configure() {

    MapBinder<String, TargetObjectSearch> mapBinder = MapBinder.newMapBinder(
      binder(), String.class, TargetObjectSearch.class);
    mapBinder.addBinding(SEARCHTARGET.APPLICATION_CASE).to(PersonApplicationCaseSearch.class);

    MapBinder<String, CaseTypeDescriptionResolver> resolverMapBinder = MapBinder.newMapBinder(
      binder(), String.class, CaseTypeDescriptionResolver.class);
    // Lookups must use exactly this key to get this resolver. A second binding under the same key
    // fails when the injector is created.
    resolverMapBinder.addBinding("internalCustRes").to(CaseTypeDescriptionResolverImpl.class);
  }
}
