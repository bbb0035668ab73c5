/*
 * Stand-in for the Zendesk Support SDK 2.x (zendesk.support.UiConfig), which is not served: the
 * settings of one support screen, handed to the screen that is opened.
 */
package zendesk.support;

public interface UiConfig {
}
