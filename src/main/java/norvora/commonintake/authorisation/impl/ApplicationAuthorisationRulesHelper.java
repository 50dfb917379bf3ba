/*
 * Runs the authorisation rules configured for an application case and wraps the resulting rule
 * object for callers. executeClientRules reads the case's authorisation ruleset and picks a class
 * that extends an abstract base class. That base class is looked up in an interface ruleset, and
 * both names come from configuration, with defaults. A session is then built that keeps that class
 * hierarchy in memory and reads everything else from the database. The case ID is seeded into the
 * rule object. Null is returned when the case has no ruleset or no class matches.
 */
package norvora.commonintake.authorisation.impl;

import com.google.inject.Inject;

import norvora.commonintake.impl.ApplicationCase;
import norvora.core.impl.EnvVars;
import norvora.core.sl.infrastructure.propagator.impl.InEditEvidenceManager;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.InterpretedRuleObjectFactory;
import norvora.creole.execution.session.RecalculationsProhibited;
import norvora.creole.execution.session.Session;
import norvora.creole.execution.session.Session_Factory;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.DataStorage;
import norvora.creole.storage.database.RuleSetManager;
import norvora.creole.storage.hybrid.DataStorageChooser;
import norvora.creole.storage.hybrid.DataStorageType;
import norvora.creole.storage.hybrid.HybridDataStorage;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Iterator;
import java.util.Set;

@AccessLevel(AccessLevelType.RESTRICTED)
class ApplicationAuthorisationRulesHelper {

    @Inject
    private RuleSetManager ruleSetManager;

    @Inject
    private InEditEvidenceManager inEditEvidenceManager;

    ApplicationAuthorisationRulesResult executeClientRules(ApplicationCase applicationCase) {
        if( null != applicationCase.getApplicationCaseAdmin().getAuthorizationRuleset()){
            final RuleSet ruleSet = ruleSetManager.readRuleSet(applicationCase.getApplicationCaseAdmin().getAuthorizationRuleset().name());
            final Set<? extends RuleClass> classes = ruleSet.classes();
            final Iterator<? extends RuleClass> classesIterator = classes.iterator();
            // Read once and shared by the loop and the storage chooser below, so both test against
            // the same base class.
            RuleClass clientAbstractClass = getAuthorisationAbstractBaseClass();

            // Get the client rules class
            RuleClass classToInvoke = null;
            // Only the first match the set's iterator yields is used; any other subclasses in the
            // ruleset are ignored.
            while (classesIterator.hasNext()) {
                RuleClass ruleClass = classesIterator.next();
                if (clientAbstractClass.isAssignableFrom(ruleClass)) {
                    classToInvoke = ruleClass;
                    break;
                }
            }

            if (classToInvoke == null) {
                return null;
            }

            // The chooser is asked per rule class: the client class and its subclasses get
            // in-memory storage, and every other class gets database storage.
            final DataStorage storage = new HybridDataStorage(
                    new InterpretedRuleObjectFactory(), new DataStorageChooser() {
                @Override
                public DataStorageType chooseDataStorage(RuleClass ruleClass) {
                    if (clientAbstractClass.isAssignableFrom(ruleClass)) {
                        return DataStorageType.IN_MEMORY;
                    } else {
                        return DataStorageType.DATABASE;
                    }
                }
            });

            final Session session = Session_Factory.getFactory().newInstance(
                    new RecalculationsProhibited(), storage);
            // Set on the new session before the rule object is created, so calculations in this
            // session use pending evidence changes.
            inEditEvidenceManager.setUsePendingEvidenceChanges(session, true);
            RuleObject authorisationRuleObject = session.createRuleObject(classToInvoke);
            // The case ID is the only input specified here; the result wrapper computes values
            // such as programs from it when they are read.
            authorisationRuleObject.getAttributeValue("applicationCaseID").specifyValue(applicationCase.getID());

            return new ApplicationAuthorisationRulesResult(authorisationRuleObject);

        } else {

            return null;
        }
    }

    private RuleClass getAuthorisationAbstractBaseClass(){
        final RuleSet ruleSet = ruleSetManager.readRuleSet(getInterfaceRulesetName());
        return ruleSet.findClass(getClientsRuleClassName());
    }

    /**
     * An unset or empty property falls back to "ApplicationAuthorisationInterfaceRuleSet";
     * getClientsRuleClassName below likewise defaults to "AbstractApplicationCase".
     */
    private String getInterfaceRulesetName(){
        String ruleSetName = Configuration
                .getProperty(EnvVars.ENV_AUTHORISATION_INTERFACE_RULESET_NAME);

        if (StringUtil.isNullOrEmpty(ruleSetName)) {
            ruleSetName = "ApplicationAuthorisationInterfaceRuleSet";
        }
        return ruleSetName;
    }

    private String getClientsRuleClassName() {
        String ruleClassName = Configuration
                .getProperty(EnvVars.ENV_AUTHORISATION_RULECLASS_NAME);

        if (StringUtil.isNullOrEmpty(ruleClassName)) {
            ruleClassName = "AbstractApplicationCase";
        }

        return ruleClassName;
    }

}
