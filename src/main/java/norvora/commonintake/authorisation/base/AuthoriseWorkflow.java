package norvora.commonintake.authorisation.base;

/**
 * Implementation of Authorise Workflow BPO.
 */
public abstract class AuthoriseWorkflow implements
  norvora.commonintake.authorisation.intf.AuthoriseWorkflow {
}
