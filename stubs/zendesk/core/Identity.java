/*
 * Stand-in for the Zendesk Support SDK 2.x core (zendesk.core.Identity), which is not served: the
 * user the support requests are made for.
 */
package zendesk.core;

public interface Identity {
}
