/*
 * Marker contract for the course overview list command, adding nothing to VoidCommand.
 */
package com.cydelix.mobile.android.core.presentation.courseoverview.commands

import com.cydelix.mobile.android.core.common.command.VoidCommand

interface DisplayCourseOverviewListScreenCommand : VoidCommand
