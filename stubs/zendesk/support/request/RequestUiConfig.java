/*
 * Stand-in for the Zendesk Support SDK 2.x (zendesk.support.request.RequestUiConfig), which is not
 * served. Only the members the app calls: the settings of the request screen, keeping the custom
 * fields that new tickets get.
 */
package zendesk.support.request;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.CustomField;
import zendesk.support.UiConfig;

public class RequestUiConfig implements UiConfig {

  private final List<CustomField> customFields;

  private RequestUiConfig(List<CustomField> customFields) {
    this.customFields = customFields;
  }

  public static class Builder {
    private List<CustomField> customFields = new ArrayList<>();

    public Builder withCustomFields(List<CustomField> customFields) {
      this.customFields = customFields;
      return this;
    }

    public RequestUiConfig config() {
      return new RequestUiConfig(customFields);
    }
  }
}
