/*
 * Callback type that receives a Statistics value; it adds no members beyond Consumer.
 */
package com.cydelix.mobile.android.core.presentation.contentselection.statistics;

import com.cydelix.mobile.android.core.common.command.Consumer;
import com.cydelix.mobile.android.core.data.entities.Statistics;

public interface StatisticsListener extends Consumer<Statistics> {
}
