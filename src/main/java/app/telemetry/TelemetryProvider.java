/*
 * Lazily creates one process-wide holder of span, metric and log exporters and hands out the span
 * exporter through Hooks.onSpanExporter. For each kind, the exporter comes from the plugin
 * ExporterHook if it gives a non-null one, and otherwise from an ExporterHook static factory.
 * getInstance takes no lock: racing threads may each build an instance, compareAndSet publishes
 * exactly one, and each losing thread shuts down its own exporters before reading the winner.
 */
package app.telemetry;

import exporters.Exporter;

import java.util.concurrent.atomic.AtomicReference;

import hooks.ExporterHook;
import hooks.Hooks;
import hooks.Plugins;
import lifecycle.Shutdownable;

public final class TelemetryProvider {
    private final Exporter spanExporter;
    private final Exporter metricExporter;
    private final Exporter logExporter;
    /**
     * Null until the first successful compareAndSet and never reset after that.
     */
    private static final AtomicReference INSTANCE_REF = new AtomicReference();

    /**
     * Each exporter is chosen on its own, so a configured span exporter can sit beside default
     * metric and log exporters.
     */
    private TelemetryProvider() {
        ExporterHook telemetryExporters = Plugins.getInstance().getExporterHook();
        Exporter configuredSpanExporter = telemetryExporters.getSpanExporter();
        if (configuredSpanExporter != null) {
            this.spanExporter = configuredSpanExporter;
        } else {
            this.spanExporter = ExporterHook.createSpanExporter();
        }
        Exporter configuredMetricExporter = telemetryExporters.getMetricExporter();
        if (configuredMetricExporter != null) {
            this.metricExporter = configuredMetricExporter;
        } else {
            this.metricExporter = ExporterHook.createMetricExporter();
        }
        Exporter configuredLogExporter = telemetryExporters.getLogExporter();
        if (configuredLogExporter != null) {
            this.logExporter = configuredLogExporter;
        } else {
            this.logExporter = ExporterHook.createLogExporter();
        }
    }

    private static TelemetryProvider getInstance() {
        TelemetryProvider telemetryProvider;
        while (true) {
            TelemetryProvider existingInstance = (TelemetryProvider)INSTANCE_REF.get();
            if (existingInstance != null) {
                return existingInstance;
            }
            telemetryProvider = new TelemetryProvider();
            // Only the thread whose compareAndSet succeeds keeps its instance; the others loop and
            // then return the published one.
            if (INSTANCE_REF.compareAndSet(null, telemetryProvider)) {
                break;
            }
            // Another thread published its instance first; release this one's exporters.
            telemetryProvider.shutdownExporters();
        }
        return telemetryProvider;
    }

    /**
     * Only exporters that implement Shutdownable are shut down; the others are left as they are.
     */
    synchronized void shutdownExporters() {
        Exporter span = this.spanExporter;
        if (span instanceof Shutdownable) {
            ((Shutdownable)span).shutdown();
        }
        Exporter metric = this.metricExporter;
        if (metric instanceof Shutdownable) {
            ((Shutdownable)metric).shutdown();
        }
        Exporter log = this.logExporter;
        if (log instanceof Shutdownable) {
            ((Shutdownable)log).shutdown();
        }
    }

    public static final Exporter getExporter() {
        // Hooks.onSpanExporter is applied on every call, and its result is not stored.
        return Hooks.onSpanExporter(TelemetryProvider.getInstance().spanExporter);
    }
}
