/*
 * Gives components the shared context, loggers, clock, settings and event database.
 */
package app.measurement.service;

import android.content.Context;

import clock.Clock;

public interface AppComponents {

    Context getContext();

    ServiceLoggers getLogger();

    Clock getClock();

    AppSettings getAppSettings();

    EventDatabase getDatabase();
}
