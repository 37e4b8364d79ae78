package app.perf;

import metrics.PerfSession;

/**
 * Accepts a performance session only when it has a session id and at least one measurement: a CPU
 * reading, an Android memory reading, or gauge metadata carrying the maximum Java heap size.
 */
final class PerfMetricValidator extends PerfMetricCheck {

    private final PerfSession session;

    PerfMetricValidator(PerfSession session) {
        this.session = session;
    }

    /**
     * A session without an id always fails. With an id and zero readings, it passes only if gauge
     * metadata exists and has the heap value, and hasGaugeMetadata is checked before
     * getGaugeMetadata is read.
     */
    @Override
    public boolean isValidPerfMetric() {
        return
            session.hasSessionId() &&
            (session.getCpuMetricReadingsCount() > 0 ||
                session.getAndroidMemoryReadingsCount() > 0 ||
                (session.hasGaugeMetadata() && session.getGaugeMetadata().hasMaxAppJavaHeapMemoryKb()));
    }
}
