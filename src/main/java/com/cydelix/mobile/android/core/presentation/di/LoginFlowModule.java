/*
 * Holds the two builder methods behind the routing graph. createLoginState builds an Environment
 * from an anonymous seed, a user resolver and a premium resolver. createLoginFlow wraps that
 * Environment in a Router together with every route handler. LoginStateFactory and
 * LoginFlowFactory call them, and the Router needs the Environment as input, so the Environment
 * must be built first.
 */
package com.cydelix.mobile.android.core.presentation.di;

import android.content.Intent;

import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoute;
import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoutingEnv;
import com.cydelix.mobile.android.core.presentation.base.routing.CourseListRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.CourseOverviewListRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.DefaultRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.Environment;
import com.cydelix.mobile.android.core.presentation.base.routing.FunnelComRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.FunnelRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.LessonListRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.LoginComRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.LoginRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.PremiumResolver;
import com.cydelix.mobile.android.core.presentation.base.routing.PurchasesComRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.PurchasesRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.RateComRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.RateRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.RegisterComRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.RegisterRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.ReviewManagerRouting;
import com.cydelix.mobile.android.core.presentation.base.routing.Router;
import com.cydelix.mobile.android.core.presentation.base.routing.RoutingKt;

import kotlin.Pair;

public abstract class LoginFlowModule {
	
	/**
	 * A new Environment is built on every call and seeded with the pair of
	 * CydelixRoutingEnv.ANONYMOUS and User.ANONYMOUS_USER.
	 */
	static Environment<Pair<CydelixRoutingEnv, User>> createLoginState(PremiumResolver premiumResolver, GetUserUseCase interactor) {
		// Each user that getUser emits is mapped to a USER pair. onErrorComplete turns a lookup
		// error into plain completion, so a failed getUser ends that source quietly instead of
		// propagating the error. The premium resolver is passed as the third argument.
		Environment<Pair<CydelixRoutingEnv, User>> resolver = new Environment<>(
				new Pair<>(CydelixRoutingEnv.ANONYMOUS, User.ANONYMOUS_USER),

				RoutingKt.asEnvResolver(interactor
						.getUser()
						.map(user -> new Pair<>(CydelixRoutingEnv.USER, user))
						.onErrorComplete()),

				premiumResolver.asResolver());

		return resolver;
	}

	/**
	 * Seeded with CydelixRoute.Default and the anonymous user, then given the resolver plus
	 * fifteen routings.
	 */
	static Router<Intent, ?, Pair<CydelixRoute, User>> createLoginFlow(Environment<Pair<CydelixRoutingEnv, User>> resolver) {
		// The routings are passed in a fixed order: five base routings, their five Com
		// counterparts, then the course, lesson and review routings, with DefaultRouting last.
		// Router receives them exactly as listed, so place any new entry with care.
		return new Router<Intent, Pair<CydelixRoutingEnv, User>, Pair<CydelixRoute, User>>(new Pair<>(CydelixRoute.Default.INSTANCE, User.ANONYMOUS_USER), resolver,
				
				FunnelRouting.INSTANCE.asRouting(),
				PurchasesRouting.INSTANCE.asRouting(),
				RateRouting.INSTANCE.asRouting(),
				RegisterRouting.INSTANCE.asRouting(),
				LoginRouting.INSTANCE.asRouting(),

				FunnelComRouting.INSTANCE.asRouting(),
				PurchasesComRouting.INSTANCE.asRouting(),
				RateComRouting.INSTANCE.asRouting(),
				RegisterComRouting.INSTANCE.asRouting(),
				LoginComRouting.INSTANCE.asRouting(),

				CourseOverviewListRouting.INSTANCE.asRouting(),
				CourseListRouting.INSTANCE.asRouting(),
				LessonListRouting.INSTANCE.asRouting(),
				ReviewManagerRouting.INSTANCE.asRouting(),
				DefaultRouting.INSTANCE.asRouting());
	}
}
