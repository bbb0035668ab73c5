/*
 * Consumer that takes a LegalPage to show; DefaultLegalPageNavigation implements it by switching
 * to that page's screen.
 */
package com.cydelix.mobile.android.core.presentation.settings.navigation;

import com.cydelix.mobile.android.core.common.command.Consumer;
import com.cydelix.mobile.android.core.data.legal.file.LegalPage;

public interface LegalPageNavigation extends Consumer<LegalPage> {
}
