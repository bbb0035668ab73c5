/*
 * Exposes the language combination use case and the push provider in addition to what
 * BaseComponent declares.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.core.common.di.BaseComponent;
import com.cydelix.mobile.android.core.domain.push.PushProvider;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

public interface DomainComponent extends BaseComponent {

    LanguageCombinationUseCase getCoreService();

    PushProvider getSyncManager();

}
