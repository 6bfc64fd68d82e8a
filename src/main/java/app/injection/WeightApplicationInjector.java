/*
 * Static setters, one per dependency, that write it into its WeightApplication field. They
 * overwrite any earlier value and store whatever is passed, null included.
 */
package app.injection;

import advertising.AdvertisingRepository;

import app.paywall.Paywall;

import com.elrono.show.repository.events.EventTracker;

import watcher.DeathWatcher;

import weight.watcher.fitnesslose.WeightApplication;

/**
 * The target fields are not named after the types they hold: appConfig, analyticsModule and
 * payrollModule receive the repository, tracker and paywall.
 */
public final class WeightApplicationInjector {
	public static void injectAdvertisingRepository(WeightApplication application, AdvertisingRepository advertisingRepository) {
		application.appConfig = advertisingRepository;
	}

	public static void injectEventTracker(WeightApplication application, EventTracker eventTracker) {
		application.analyticsModule = eventTracker;
	}

	public static void injectDeathWatcher(WeightApplication application, DeathWatcher deathWatcher) {
		application.deathWatcher = deathWatcher;
	}

	public static void injectPaywall(WeightApplication application, Paywall paywall) {
		application.payrollModule = paywall;
	}
}
