package norvora.commonintake.authorisation.base;

/**
 * Implementation of the Deferred Authorisation BPO.
 */
public abstract class DeferredAuthorisation implements
  norvora.commonintake.authorisation.intf.DeferredAuthorisation {
}
