/*
 * Pairs a d_2 value with a SalaryHistoryLoadHandler in two final fields, set once by the
 * constructor, and has no behaviour of its own.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.d_2;

import app.handlers.SalaryHistoryLoadHandler;

public final class DescriptorPair {
    public final d_2 writer;
    public final SalaryHistoryLoadHandler container;

    public DescriptorPair(d_2 eventQueueWriter, SalaryHistoryLoadHandler salaryHistoryLoadHandler) {
        this.writer = eventQueueWriter;
        this.container = salaryHistoryLoadHandler;
    }
}
