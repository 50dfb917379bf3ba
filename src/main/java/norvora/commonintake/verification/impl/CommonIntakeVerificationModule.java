/*
 * Registers the application-case implementations of both verification hooks in Guice map bindings,
 * so a lookup by verification type or by case type code resolves to them.
 */
package norvora.commonintake.verification.impl;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;

import norvora.codetable.CASETYPECODE;
import norvora.codetable.VERIFICATIONTYPE;
import norvora.core.sl.impl.VerificationRelatedItemHook;
import norvora.core.sl.impl.VerificationRelatedTypeHook;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Guice module binding the verification hooks for application cases.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class CommonIntakeVerificationModule
  extends AbstractModule {

  @Override
  protected void configure() {
    bindVerificationRelatedType();
    bindVerificationRelatedItem();
  }

  void bindVerificationRelatedType() {
    MapBinder<String, VerificationRelatedTypeHook> binder =
      MapBinder.newMapBinder(binder(), String.class,
        VerificationRelatedTypeHook.class);
    // The type hook is keyed by the verification type, but the item hook below is keyed by the
    // case type code; binding either key again in another module makes injector creation fail
    // unless duplicates are permitted.
    binder.addBinding(VERIFICATIONTYPE.APPLICATIONCASE)
      .to(ApplicationCaseVerificationRelatedTypeHookImpl.class);
  }

  void bindVerificationRelatedItem() {
    MapBinder<String, VerificationRelatedItemHook> binder =
      MapBinder.newMapBinder(binder(), String.class,
        VerificationRelatedItemHook.class);
    binder.addBinding(CASETYPECODE.APPLICATION_CASE)
      .to(ApplicationCaseVerificationRelatedItemHookImpl.class);
  }

}
